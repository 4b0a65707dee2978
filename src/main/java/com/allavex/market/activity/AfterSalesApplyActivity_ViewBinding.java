/*
 * Connects AfterSalesApplyActivity to its layout. It looks up the goods picture view, the name
 * view and the two choice areas by id, stores the views in the activity's fields, and forwards
 * taps on either area to onViewClicked with the tapped view. unbind reverses this and may be
 * called only once.
 */
package com.allavex.market.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;

public class AfterSalesApplyActivity_ViewBinding implements Unbinder {
  private AfterSalesApplyActivity target;

  private View view2131492997;

  private View view2131493000;

  @UiThread
  public AfterSalesApplyActivity_ViewBinding(AfterSalesApplyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesApplyActivity_ViewBinding(final AfterSalesApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_only_refund, "method 'onViewClicked'");
    view2131492997 = view;
    // The debouncing listener drops further taps until the main thread has handled the current
    // one, so one quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_refund_and_return_goods, "method 'onViewClicked'");
    view2131493000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesApplyActivity target = this.target;
    // A second unbind fails here rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsPic = null;
    target.mTvGoodsDesc = null;

    view2131492997.setOnClickListener(null);
    view2131492997 = null;
    view2131493000.setOnClickListener(null);
    view2131493000 = null;
  }
}
