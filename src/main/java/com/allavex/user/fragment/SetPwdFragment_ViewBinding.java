/*
 * Binds the two password fields of SetPwdFragment and routes confirm button clicks to
 * onViewClicked. onViewClicked takes no view argument because only one button is bound. unbind
 * clears the fields and the listener, and it may run once, since a second call fails.
 */
package com.allavex.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.user.R;

public class SetPwdFragment_ViewBinding implements Unbinder {
  private SetPwdFragment target;

  private View viewBtnConfirm;

  @UiThread
  public SetPwdFragment_ViewBinding(final SetPwdFragment target, View source) {
    this.target = target;

    View view;
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    // Taps that follow one another too quickly are dropped, so a fast double tap does not send the
    // presenter two setPassword requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPwd = null;
    target.mEtConfirmPwd = null;

    // The listener captures target, so it is removed to stop the button holding the fragment.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
