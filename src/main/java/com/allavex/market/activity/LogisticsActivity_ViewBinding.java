/*
 * Binds the views of a LogisticsActivity's layout to its fields and clears them again. The
 * one-argument constructor searches the activity window's decor view. unbind() may run only once:
 * it nulls every field, and a second call throws.
 */
package com.allavex.market.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.market.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and puts the quoted
    // field name in the message, so a layout lacking any of these seven views fails at bind time.
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOutboundNum = Utils.findRequiredViewAsType(source, R.id.tv_outbound_num, "field 'mTvOutboundNum'", TextView.class);
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    target.mTvLogisticsState = Utils.findRequiredViewAsType(source, R.id.tv_logistics_state, "field 'mTvLogisticsState'", TextView.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
    target.mTvExpressId = Utils.findRequiredViewAsType(source, R.id.tv_express_id, "field 'mTvExpressId'", TextView.class);
    target.mRvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'mRvLogistics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // A repeated unbind() ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderId = null;
    target.mTvOutboundNum = null;
    target.mIvGoodsPic = null;
    target.mTvLogisticsState = null;
    target.mTvExpress = null;
    target.mTvExpressId = null;
    target.mRvLogistics = null;
  }
}
