/*
 * Wires an OrderDetailsActivity to its layout. Ten views go into its fields, and the pay, cancel
 * and lookup-logistics text views also send their clicks to onViewClicked. The three clickable
 * views are kept here as well, so unbind() can detach their listeners after clearing the
 * activity's fields. A second unbind() throws.
 */
package com.allavex.market.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Held only so that unbind() can remove the click listeners after the activity's own fields are
   * nulled.
   */
  private View tvPositiveView;
  private View tvNegativeView;
  private View tvLookupLogisticsView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, stored here, and given a
    // listener.
    View view;
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'mTvReceiverName'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mFlLogistics = Utils.findRequiredViewAsType(source, R.id.fl_logistics, "field 'mFlLogistics'", FrameLayout.class);
    // Looked up as a plain View first so the same object can fill the TextView field and take the
    // listener. The message names both the field and the method, so a missing id reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'mTvPositive' and method 'onViewClicked'");
    target.mTvPositive = Utils.castView(view, R.id.tv_positive, "field 'mTvPositive'", TextView.class);
    tvPositiveView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap cannot open two pay popups or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method; onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'mTvNegative' and method 'onViewClicked'");
    target.mTvNegative = Utils.castView(view, R.id.tv_negative, "field 'mTvNegative'", TextView.class);
    tvNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClPendingPayment = Utils.findRequiredViewAsType(source, R.id.cl_pending_payment, "field 'mClPendingPayment'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lookup_logistics, "field 'mTvLookupLogistics' and method 'onViewClicked'");
    target.mTvLookupLogistics = Utils.castView(view, R.id.tv_lookup_logistics, "field 'mTvLookupLogistics'", TextView.class);
    tvLookupLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvState = null;
    target.mTvReceiverName = null;
    target.mTvPhoneNum = null;
    target.mRvGoods = null;
    target.mFlLogistics = null;
    target.mTvPositive = null;
    target.mTvNegative = null;
    target.mClPendingPayment = null;
    target.mTvLookupLogistics = null;
    target.mTvAddress = null;

    // Detaching each listener drops its reference to the activity, which it holds through the
    // final target parameter.
    tvPositiveView.setOnClickListener(null);
    tvPositiveView = null;
    tvNegativeView.setOnClickListener(null);
    tvNegativeView = null;
    tvLookupLogisticsView.setOnClickListener(null);
    tvLookupLogisticsView = null;
  }
}
