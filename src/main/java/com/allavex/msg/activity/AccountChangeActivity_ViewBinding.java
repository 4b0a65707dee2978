/*
 * Wires the activity's RecyclerView and refresh layout fields to views in its layout, and clears
 * them again on unbind. The one-argument constructor searches from the activity window's decor
 * view. A missing view, or one of the wrong type, fails at lookup rather than later.
 */
package com.allavex.msg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.msg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountChangeActivity_ViewBinding implements Unbinder {
  private AccountChangeActivity target;

  @UiThread
  public AccountChangeActivity_ViewBinding(AccountChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountChangeActivity_ViewBinding(AccountChangeActivity target, View source) {
    this.target = target;

    target.mRvAccountChange = Utils.findRequiredViewAsType(source, R.id.rv_account_change, "field 'mRvAccountChange'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountChangeActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAccountChange = null;
    target.mRefreshLayout = null;
  }
}
