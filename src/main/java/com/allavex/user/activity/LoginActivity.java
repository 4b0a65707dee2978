/*
 * Drives a login screen that signs in with a phone number and a verification code, or through
 * WeChat authorization. Text watchers on the two inputs keep two flags, and setLoginBtnState
 * combines them to enable the login button. Clicks go through onViewClicked to the presenter,
 * which reports back through the public on… callbacks. A successful login or authorization posts
 * UserEvent(0) on RxBus, sets RESULT_OK and finishes, while leaving by back press or the title bar
 * posts UserEvent(1). When authorization needs a phone binding, goToBindPhone opens
 * BindPhoneActivity and treats its RESULT_OK as a successful authorization.
 */
package com.allavex.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.router.RouterServices;
import com.allavex.router.UserRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.view.TimerButton;
import com.allavex.ui.view.TitleBar;
import com.allavex.user.R;
import com.allavex.user.presenter.LoginPresenter;
import com.allavex.util.forresult.SimpleForResult;
import com.umeng.socialize.UMShareAPI;
import com.umeng.umlibrary.UAuthUtils;
import com.umeng.umlibrary.listener.SimpleAuthorizeListener;

import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter> {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.timerbutton)
    TimerButton mTimerbutton;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    /**
     * Set only by the text watchers. Both start false, so login stays disabled until each field
     * holds at least one character.
     */
    private boolean mIsPhoneNotNull;
    private boolean mIsCodeNotNull;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        initTitleBar();
        initListener();
        // Runs once before any text change, so the button starts disabled even though no watcher
        // has fired yet.
        setLoginBtnState();

    }


    @Override
    public int getLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that the WeChat authorization started in
        // authorizeWeChat can reach its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance obtained for this activity, after the base class has
        // done its own teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    public LoginPresenter newP() {
        return new LoginPresenter();
    }

    @OnClick({R.id.timerbutton, R.id.btn_login, R.id.tv_protocol, R.id.iv_weixin})
    public void onViewClicked(View view) {
        // The ids match the four views bound with this handler, and each branch starts one flow.
        int id = view.getId();
        if (id == R.id.timerbutton) {//获取验证码
            sentCode();
        } else if (id == R.id.btn_login) {//登录
            login();
        } else if (id == R.id.tv_protocol) {//协议
            RouterServices.sMarketRouter.toSimpleH5Activity(this, "代理熊协议",
                    "http://web-test.example/#/protocol");
        } else if (id == R.id.iv_weixin) {//微信登录
            authorizeWeChat();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Posts the same UserEvent(1) as the title-bar close action, so both ways of leaving
        // without logging in look alike to subscribers.
        RxBus.getInstance().post(new UserRouter.UserEvent(1));
    }

    private void initTitleBar() {
        mTitlebar.setRightClickListener(() -> {
            // peekDecorView returns null if the window has no decor yet, so the keyboard is only
            // hidden when there is a window token to hide it from.
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputmanger != null) {
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

            RxBus.getInstance().post(new UserRouter.UserEvent(1));
            finish();
        });
    }

    private void initListener() {

        mTimerbutton.setCallback(new TimerButton.Callback() {
            @Override
            public void onTick(TimerButton btn, long time) {

            }

            @Override
            public void onFinish(TimerButton btn) {
                // Re-enables the code button when the countdown ends. The verify-code callbacks
                // disable it when they start the timer.
                btn.setEnabled(true);
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A field holding only spaces counts as non-empty here, but login trims it. For
                // example, "   " enables the button and sends "" as the code.
                mIsPhoneNotNull = !StringUtils.isEmpty(s.toString());
                setLoginBtnState();
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mIsCodeNotNull = !StringUtils.isEmpty(s.toString());
                setLoginBtnState();
            }
        });

    }

    private void setLoginBtnState() {
        if (mIsPhoneNotNull && mIsCodeNotNull) {
            mBtnLogin.setEnabled(true);
        } else {
            mBtnLogin.setEnabled(false);
        }
    }

    private void sentCode() {
        // The trimmed number goes to the presenter with no format check in this class.
        String mobile = mEtPhone.getText().toString().trim();

        getP().getVerifyCode(mobile);
    }

    private void login() {
        String mobile = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();

        getP().phoneLogin(mobile, code);
    }

    private void authorizeWeChat() {
        UAuthUtils.authorizeWeChat(this, new SimpleAuthorizeListener() {
            @Override
            public void onComplete(Map<String, String> data) {
                // The authorization data map is not passed on; the presenter is only told to
                // continue.
                getP().authorizeWeChat();
            }

            @Override
            public void onError(Throwable throwable) {
                // The throwable's message is appended to the fixed toast text.
                ToastUtils.showShort("微信授权失败" + throwable.getMessage());
            }
        });
    }

    public void onGetVerifyCodeSuccess() {
        // Starts the countdown and locks the button until TimerButton calls onFinish.
        mTimerbutton.start();
        mTimerbutton.setEnabled(false);
    }

    public void onGetVerifyCodeFailure() {
        mTimerbutton.start();
        mTimerbutton.setEnabled(false);
    }

    public void onPhoneLoginSuccess() {

        // UserEvent(0) marks a completed login, unlike the UserEvent(1) posted on the exit paths.
        RxBus.getInstance().post(new UserRouter.UserEvent(0));
        setResult(RESULT_OK);
        finish();
    }

    public void onAuthorizeSuccess() {

        RxBus.getInstance().post(new UserRouter.UserEvent(0));
        setResult(RESULT_OK);
        finish();
    }

    public void goToBindPhone(String jsonKey) {

        Intent intent = new Intent(this, BindPhoneActivity.class);
        // The key received from the presenter is forwarded under the "jsonKey" extra.
        intent.putExtra("jsonKey", jsonKey);

        // Only RESULT_OK from the binding screen completes authorization. Any other result leaves
        // this screen open.
        new SimpleForResult(this).startForResult(intent, (requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                onAuthorizeSuccess();
            }
        });
    }

    public boolean isProtocolChecked(){
        // Exposes the agreement checkbox state. Nothing in this class reads it.
        return mCbProtocol.isChecked();
    }
}
