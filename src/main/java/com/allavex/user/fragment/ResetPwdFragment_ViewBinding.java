/*
 * Binds the phone label, the code and password fields and the timer button of ResetPwdFragment.
 * Clicks on the timer button and the confirm button go to onViewClicked. unbind nulls every bound
 * field and detaches both listeners, after which the fragment no longer refers to the layout.
 */
package com.allavex.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.ui.view.TimerButton;
import com.allavex.user.R;

public class ResetPwdFragment_ViewBinding implements Unbinder {
  private ResetPwdFragment target;

  private View viewTimerbutton;

  private View viewBtnConfirm;

  @UiThread
  public ResetPwdFragment_ViewBinding(final ResetPwdFragment target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The timer button is both a field and a click target. It is found once as a plain View for
    // the listener and then cast for the field, and the cast fails if the view is not a
    // TimerButton.
    view = Utils.findRequiredView(source, R.id.timerbutton, "field 'mTimerbutton' and method 'onViewClicked'");
    target.mTimerbutton = Utils.castView(view, R.id.timerbutton, "field 'mTimerbutton'", TimerButton.class);
    viewTimerbutton = view;
    // Taps that come too close together are dropped, so one quick burst does not send several code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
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
    ResetPwdFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTimerbutton = null;
    target.mEtNewPwd = null;
    target.mEtConfirmPwd = null;

    // The listeners capture target, so removing them keeps the views from holding the fragment.
    viewTimerbutton.setOnClickListener(null);
    viewTimerbutton = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
