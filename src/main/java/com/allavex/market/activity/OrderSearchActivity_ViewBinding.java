/*
 * Fills OrderSearchActivity's annotated view fields from the given layout root and sends clicks on
 * the trigger to onViewClicked. The one-argument constructor searches under the window's decor
 * view, so the content view has to be set first. unbind clears the fields and the click listener
 * and may run only once.
 */
package com.allavex.market.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * Holds the trigger view so unbind can detach its click listener.
   */
  private View view7f100057;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Looked up as a plain View because it serves both the mTvTrigger field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_trigger, "field 'mTvTrigger' and method 'onViewClicked'");
    target.mTvTrigger = Utils.castView(view, R.id.tv_trigger, "field 'mTvTrigger'", TextView.class);
    view7f100057 = view;
    // The debouncing listener ignores clicks that come too close together, so one quick double tap
    // runs one search or one finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvTrigger = null;
    target.mRvOrder = null;
    target.mRefreshLayout = null;

    view7f100057.setOnClickListener(null);
    view7f100057 = null;
  }
}
