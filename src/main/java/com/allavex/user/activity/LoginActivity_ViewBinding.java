/*
 * Connects LoginActivity's annotated fields and click handler to views in its layout, and
 * disconnects them again. The constructor looks up each required view by id, casts it to the
 * field's type, and wires four clickable views to target.onViewClicked through
 * DebouncingOnClickListener. Those four views are also kept in this object's fields so unbind can
 * detach their listeners. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.allavex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.ui.view.TimerButton;
import com.allavex.ui.view.TitleBar;
import com.allavex.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. The null check in unbind relies on this.
   */
  private LoginActivity target;

  private View view2131493129;

  private View view2131492924;

  private View view2131493199;

  private View view2131493023;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // findRequiredView fails with an exception if the id is absent. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.timerbutton, "field 'mTimerbutton' and method 'onViewClicked'");
    target.mTimerbutton = Utils.castView(view, R.id.timerbutton, "field 'mTimerbutton'", TimerButton.class);
    view2131493129 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131492924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The protocol text view has no activity field. It is held only here so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view2131493199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    view2131493023 = view;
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
    LoginActivity target = this.target;
    // Guards against unbinding twice, which would otherwise dereference nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTimerbutton = null;
    target.mCbProtocol = null;
    target.mBtnLogin = null;

    // Each listener is detached before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131493129.setOnClickListener(null);
    view2131493129 = null;
    view2131492924.setOnClickListener(null);
    view2131492924 = null;
    view2131493199.setOnClickListener(null);
    view2131493199 = null;
    view2131493023.setOnClickListener(null);
    view2131493023 = null;
  }
}
