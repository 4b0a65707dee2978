/*
 * Shows the account from the "alipayAccount" intent extra and the user's phone, and submits an
 * entered verification code to unbindAlipay. Tapping the timer button requests a code. The
 * code-request callbacks start the countdown and disable the button until onFinish enables it
 * again. onUnbindAlipaySuccess returns RESULT_OK to the caller and closes the screen.
 */
package com.allavex.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.ui.view.TimerButton;
import com.allavex.user.R;
import com.allavex.user.R2;
import com.allavex.user.presenter.UnbindAlipayPresenter;

public class UnbindAlipayActivity extends BaseActivity<UnbindAlipayPresenter> {
    
    @BindView(R2.id.tv_alipay_account)
    TextView mTvAlipayAccount;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.et_code)
    EditText mEtCode;
    @BindView(R2.id.timerbutton)
    TimerButton mTimerbutton;

    @Override
    public int getLayoutId() {
        return R.layout.user_acitivity_unbind_alipay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra gives null when the extra is absent, leaving the view with no text.
        mTvAlipayAccount.setText(getIntent().getStringExtra("alipayAccount"));
        //手机号
        mTvPhone.setText(UserStatusManager.getPhone());
    }

    @Override
    public void initEvent() {
        super.initEvent();
        //倒计时回调
        mTimerbutton.setCallback(new TimerButton.Callback() {
            @Override
            public void onTick(TimerButton button, long millisUntilFinisha) {

            }

            @Override
            public void onFinish(TimerButton button) {
                // This is the only place that makes the button clickable again after a code
                // request disables it.
                button.setEnabled(true);
            }
        });
    }

    @Override
    public UnbindAlipayPresenter newP() {
        return new UnbindAlipayPresenter();
    }

    @Override
    public void initData() {
    }

    @OnClick({R2.id.timerbutton, R2.id.btn_unbind})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.timerbutton) {
            //获取验证码
            getP().getVerifyCode();
        } else if (id == R.id.btn_unbind) {
            //提交解绑支付宝
            getP().unbindAlipay(mEtCode.getText().toString().trim());
        }
    }

    public void onGetVerifyCodeSuccess(){
        mTimerbutton.start();
        mTimerbutton.setEnabled(false);
    }

    public void onGetVerifyCodeFailed(){
        // Both outcomes start the countdown and disable the button, so after a failed request the
        // user also waits for the timer before asking again.
        mTimerbutton.start();
        mTimerbutton.setEnabled(false);
    }

    public void onUnbindAlipaySuccess(){
        setResult(RESULT_OK);
        finish();
    }



}
