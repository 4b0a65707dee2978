/*
 * Resets a password with a verification code, and shows the phone number taken from
 * UserStatusManager. Tapping the timer button asks the presenter for a code. The success and
 * failure callbacks both start the countdown and disable the button, and the TimerButton callback
 * enables it again when the countdown ends. The confirm button sends the trimmed code, the new
 * password and the confirmation to the presenter, and onResetPasswordSuccess closes the host
 * activity.
 */
package com.allavex.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseFragment;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.ui.view.TimerButton;
import com.allavex.user.R;
import com.allavex.user.R2;
import com.allavex.user.presenter.ResetPwdPresenter;

/**
 * 重置密码
 */
public class ResetPwdFragment extends BaseFragment<ResetPwdPresenter> {
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.et_code)
    EditText mEtCode;

    @BindView(R2.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R2.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R2.id.timerbutton)
    TimerButton mTimerbutton;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvPhone.setText(UserStatusManager.getPhone());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // onTick does nothing, because only the end of the countdown matters, when the button
        // becomes tappable again.
        mTimerbutton.setCallback(new TimerButton.Callback() {
            @Override
            public void onTick(TimerButton b, long millisUntilFinished) {
            }

            @Override
            public void onFinish(TimerButton b) {
                b.setEnabled(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_reset_pwd;
    }

    @Override
    public ResetPwdPresenter newP() {
        return new ResetPwdPresenter();
    }

    @OnClick({R2.id.timerbutton, R2.id.btn_confirm})
    public void onViewClicked(View v) {
        // The ids are compared with if/else because R ids in a library module are not constants.
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            getP().resetPassword(mEtCode.getText().toString().trim(), mEtNewPwd.getText().toString().trim(),
                    mEtConfirmPwd.getText().toString().trim());
        } else if (id == R.id.timerbutton) {
            getP().getVerifyCode();
        }
    }

    public void onResetPasswordSuccess() {
        ToastUtils.showShort(R.string.user_reset_pwd_success);
        hostActivity.finish();
    }

    public void onGetVerifyCodeSuccess() {
        mTimerbutton.start();
        mTimerbutton.setEnabled(false);
    }

    /**
     * This behaves like the success case, so after a failed request new requests stay blocked
     * until the countdown ends.
     */
    public void onGetVerifyCodeFailure() {
        mTimerbutton.start();
        mTimerbutton.setEnabled(false);
    }
}
