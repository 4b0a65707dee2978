/*
 * Binds an Alipay account once a verification code is confirmed. The timer button asks the
 * presenter for a code. Both code callbacks start the countdown and disable the button, and the
 * countdown's onFinish enables it again. The confirm button shows a popup whose confirm action
 * sends the trimmed code, account and id to the presenter. onBindAlipaySuccess returns RESULT_OK
 * and closes the screen.
 */
package com.allavex.user.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.ui.view.TimerButton;
import com.allavex.user.R;
import com.allavex.user.popup.ConfirmPopup;
import com.allavex.user.presenter.BindAlipayPresenter;

public class BindAlipayActivity extends BaseActivity<BindAlipayPresenter> {
    

    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.timerbutton)
    TimerButton mTimerbutton;
    @BindView(R.id.et_alipay_account)
    EditText mEtAlipayAccount;
    @BindView(R.id.et_alipay_id)
    EditText mEtAlipayId;
    
    /**
     * Built once in initView and reused on every confirm click, so it exists before any click can
     * happen.
     */
    private ConfirmPopup mBindPopup;

    @Override
    public void initView(Bundle savedInstanceState) {
        initPopup();
        // When no phone number is stored, the label keeps the text from its layout.
        if (!StringUtils.isEmpty(UserStatusManager.getPhone())) {
            mTvPhone.setText(UserStatusManager.getPhone());
        }
        mTimerbutton.setCallback(new TimerButton.Callback() {
            @Override
            public void onTick(TimerButton button, long millisUntilFinished) {

            }

            @Override
            public void onFinish(TimerButton button) {
                // Enables the button that the code callbacks disabled, so a new code can be
                // requested once the countdown ends.
                button.setEnabled(true);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_bind_alipay;
    }

    @Override
    public BindAlipayPresenter newP() {
        return new BindAlipayPresenter();
    }

    @OnClick({R.id.timerbutton, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timerbutton:
                getP().getVerifyCode();
                break;
            case R.id.btn_confirm:
                // Shown over the root view, centered and raised by 30 dp. For example, where 1 dp
                // is 3 px, it sits 90 px above the center.
                mBindPopup.showAtLocation(view.getRootView(), Gravity.CENTER, 0, -SizeUtils.dp2px(30));
                break;
            default:
                break;
        }
    }
    
    private void initPopup() {
        mBindPopup = ConfirmPopup.newInstance(this).setOnConfirmClickListener(view -> {
            // Each value is trimmed of surrounding spaces. Empty fields are still sent, since
            // nothing here checks them.
            getP().bindAlipay(mEtCode.getText().toString().trim(), mEtAlipayAccount.getText().toString().trim(), mEtAlipayId.getText().toString().trim());
            // The popup closes right after the request is made, without waiting for the bind
            // result.
            mBindPopup.dismiss();
        }).create();
    }

    public void onGetVerifyCodeSuccess() {
        // 触发验证码
        mTimerbutton.start();
        mTimerbutton.setEnabled(false);
    }

    /**
     * Does the same as the success callback, so a failed request still starts the countdown and
     * locks the button until it finishes.
     */
    public void onGetVerifyCodeFialed() {
        // 触发验证码
        mTimerbutton.start();
        mTimerbutton.setEnabled(false);
    }

    public void onBindAlipaySuccess() {
        // RESULT_OK tells the screen that started this one that binding succeeded.
        setResult(RESULT_OK);
        finish();
    }
}
