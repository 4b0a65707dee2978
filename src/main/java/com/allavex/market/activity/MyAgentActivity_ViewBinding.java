/*
 * Looks up the goods list and refresh layout of a MyAgentActivity and stores them in its fields;
 * unbind() clears them, and a second unbind() throws.
 */
package com.allavex.market.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAgentActivity_ViewBinding implements Unbinder {
  private MyAgentActivity target;

  @UiThread
  public MyAgentActivity_ViewBinding(MyAgentActivity target) {
    // Searches the activity's whole window, so its content view has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgentActivity_ViewBinding(MyAgentActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if either view is missing from the layout or has
    // another type.
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGoods = null;
    target.mRefreshLayout = null;
  }
}
