/*
 * Binds a phone number to an account identified by a jsonKey, after a verification code is sent to
 * that phone. getVerifyCode and bindPhone both reject empty or malformed numbers before any
 * request, and bindPhone also requires the view's protocol checkbox. A successful bind stores the
 * returned login fields through UserStatusManager and then tells the view.
 */
package com.allavex.user.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.net.LwBaseBean;
import com.allavex.net.XApi;
import com.allavex.user.R;
import com.allavex.user.activity.BindPhoneActivity;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.BindPhoneRequestBean;
import com.allavex.user.entity.UserLoginRespBean;

public class BindPhonePresenter extends BasePresenter<BindPhoneActivity> {

    private PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    @SuppressLint("CheckResult")
    public void getVerifyCode(String phone) {
        // TextUtils.isEmpty treats null and "" the same. RegexUtils.isMobileExact then rejects
        // numbers that don't match its exact mobile pattern.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.user_phone_hint);
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(R.string.user_phone_error);
            return;
        }
        put(mApi.sendCode(phone)
                .compose(XApi.<LwBaseBean>getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(response -> getV().onGetVerifyCodeSuccess()
                        , throwable -> {
                            // Failure only toasts the message, so onGetVerifyCodeSuccess is the
                            // view's only signal from this call.
                            ToastUtils.showShort(throwable.getMessage());
                        }));
    }

    public void bindPhone(String phone, String verifyCode, String jsonKey) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.user_phone_hint);
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(R.string.user_phone_error);
            return;
        }
        // The protocol check runs after phone validation, so a bad number is reported first even
        // when the box is unchecked. verifyCode and jsonKey are not checked and are sent as given.
        if (!getV().isProtocolChecked()) {
            ToastUtils.showShort(R.string.user_please_read_protocol);
            return;
        }
        BindPhoneRequestBean bean = new BindPhoneRequestBean();
        bean.setPhoneNum(phone);
        bean.setCaptcha(verifyCode);
        bean.setJsonKey(jsonKey);
        put(mApi.bindPhone(bean)
                .compose(XApi.<UserLoginRespBean>getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(loginRespBean -> {
                            // User data is stored before the view is notified, so anything the
                            // view reads from UserStatusManager is already updated.
                            saveUserInfo(loginRespBean);
                            getV().onBindPhoneSuccess();
                            ToastUtils.showShort("绑定成功");
                        }
                        , throwable -> {
                            ToastUtils.showShort("绑定失败" + throwable.getMessage());
                        }));
    }

    /**
     * Writes five fields: token, phone, user id, user name and nickname. The saveUserInfo in
     * LoginPresenter also writes guild membership and a password field.
     */
    private void saveUserInfo(UserLoginRespBean bean) {
        UserStatusManager.saveToken(bean.getToken());
        UserStatusManager.savePhone(bean.getPhoneNum());
        UserStatusManager.saveUserId(bean.getUserId());
        UserStatusManager.saveUserName(bean.getUsername());
        UserStatusManager.saveUserNickName(bean.getNickname());
    }
}
