/*
 * Reads a phone number and an SMS code and passes them to BindPhonePresenter, together with the
 * "jsonKey" extra, which is read from the intent each time confirm is tapped. The presenter calls
 * back onGetVerifyCodeSuccess to start the countdown and onBindPhoneSuccess to close the screen.
 * isProtocolChecked exposes the agreement box to callers.
 */
package com.allavex.user.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.allavex.main.base.BaseActivity;
import com.allavex.router.RouterServices;
import com.allavex.ui.view.TimerButton;
import com.allavex.user.R;
import com.allavex.user.presenter.BindPhonePresenter;

/**
 * After a first WeChat sign-in: binds a phone (with its SMS code) to the WeChat account kept
 * under the "jsonKey" extra, then finishes with RESULT_OK.
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> {

    private EditText mEtPhone;
    private EditText mEtCode;
    private TimerButton mTimerbutton;
    private CheckBox mCbProtocol;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_bind_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mTimerbutton = findViewById(R.id.timerbutton);
        mCbProtocol = findViewById(R.id.cb_protocol);
        mTimerbutton.setCallback(new TimerButton.Callback() {
            @Override
            public void onTick(TimerButton button, long millisUntilFinished) {
            }

            @Override
            public void onFinish(TimerButton button) {
                // TimerButton never enables itself, so the button disabled in
                // onGetVerifyCodeSuccess becomes tappable again only here, after the 60 s have
                // passed.
                button.setEnabled(true);
            }
        });
        // The text is trimmed before it is sent, so an empty field goes out as an empty string.
        mTimerbutton.setOnClickListener(v -> getP().getVerifyCode(mEtPhone.getText().toString().trim()));
        findViewById(R.id.tv_protocol).setOnClickListener(v -> RouterServices.sMarketRouter
                .toSimpleH5Activity(this, "代理熊协议", "http://web-test.example/#/protocol"));
        // If the intent has no "jsonKey" extra, bindPhone receives null for it.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> getP().bindPhone(mEtPhone.getText().toString().trim(),
                mEtCode.getText().toString().trim(), getIntent().getStringExtra("jsonKey")));
    }

    @Override
    public void initData() {
    }

    @Override
    public BindPhonePresenter newP() {
        return new BindPhonePresenter();
    }

    public boolean isProtocolChecked() {
        return mCbProtocol.isChecked();
    }

    public void onGetVerifyCodeSuccess() {
        mTimerbutton.start();
        // The button stays disabled until the onFinish callback above, so no second code can be
        // requested during the countdown.
        mTimerbutton.setEnabled(false);
    }

    public void onBindPhoneSuccess() {
        // RESULT_OK tells the activity that started this one that the binding succeeded.
        setResult(RESULT_OK);
        finish();
    }
}
