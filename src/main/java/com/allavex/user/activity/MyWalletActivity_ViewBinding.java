/*
 * Connects MyWalletActivity's five annotated fields to views in its layout and routes the withdraw
 * and recharge buttons to onViewClicked. The constructor finds each required view by id, and the
 * two buttons get DebouncingOnClickListener instances. Those buttons are kept here so unbind can
 * detach them. unbind nulls target first, so it succeeds once and throws IllegalStateException on
 * any later call.
 */
package com.allavex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.ui.view.TitleBar;
import com.allavex.user.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view2131492930;

  private View view2131492927;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The decor view is the lookup root, so views anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    target.mTvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'mTvFreeze'", TextView.class);
    target.mRvNavigation = Utils.findRequiredViewAsType(source, R.id.rv_navigation, "field 'mRvNavigation'", RecyclerView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // Neither button has a field in the activity. This binding alone holds them, for listener
    // removal in unbind.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    view2131492930 = view;
    // Debouncing stops a quick double tap from launching the withdraw screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    view2131492927 = view;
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
    MyWalletActivity target = this.target;
    // A second unbind call fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mTvWithdraw = null;
    target.mTvFreeze = null;
    target.mRvNavigation = null;
    target.mTitlebar = null;

    // Listeners are cleared before the references go, so the buttons stop calling into the
    // activity.
    view2131492930.setOnClickListener(null);
    view2131492930 = null;
    view2131492927.setOnClickListener(null);
    view2131492927 = null;
  }
}
