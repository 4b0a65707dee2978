/*
 * Handles sign-in for LoginActivity either by phone and SMS code or with WeChat profile data read
 * from UAuthUtils. The phone paths validate the number with the same empty and exact-mobile
 * checks, and both login paths require the protocol checkbox. A successful login stores token,
 * ids, names, guild membership and the getEasemobPassword value through UserStatusManager before
 * the view is told. WeChat authorization may instead send the view a jsonKey so a phone can be
 * bound.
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
import com.allavex.user.activity.LoginActivity;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.AuthorizeRespBean;
import com.allavex.user.entity.LoginRequestBean;
import com.allavex.user.entity.UserLoginRespBean;
import com.allavex.user.entity.WeChatInfoBean;
import com.umeng.umlibrary.UAuthUtils;

public class LoginPresenter extends BasePresenter<LoginActivity> {
    private PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    @SuppressLint("CheckResult")
    public void getVerifyCode(String phone) {
        // A null or empty number is rejected first, then one that fails the exact-mobile match,
        // and neither makes a request.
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
                            // On failure the view's onGetVerifyCodeFailure runs before the toast.
                            getV().onGetVerifyCodeFailure();
                            ToastUtils.showShort(throwable.getMessage());
                        }));
    }

    @SuppressLint("CheckResult")
    public void phoneLogin(String phone, String code) {
        // StringUtils.isEmpty here, like TextUtils.isEmpty above, treats both null and "" as
        // empty.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.user_phone_hint);
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(R.string.user_phone_error);
            return;
        }
        // The protocol check runs last, so number errors take priority. The code itself is sent
        // unchecked, even when empty.
        if (!getV().isProtocolChecked()) {
            ToastUtils.showShort(R.string.user_please_read_protocol);
            return;
        }
        LoginRequestBean bean = new LoginRequestBean();
        bean.setCaptcha(code);
        bean.setPhoneNum(phone);
        put(mApi.phoneLogin(bean)
                .compose(XApi.<UserLoginRespBean>getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(loginRespBean -> {
                            // The session is stored before onPhoneLoginSuccess, so the view finds
                            // it already saved.
                            saveUserInfo(loginRespBean);
                            getV().onPhoneLoginSuccess();
                        }
                        , throwable -> {
                            ToastUtils.showShort(throwable.getMessage());
                        }));
    }

    @SuppressLint("CheckResult")
    public void authorizeWeChat() {
        // Only the protocol check gates this path. Whatever UAuthUtils holds at call time is sent
        // as the profile.
        if (!getV().isProtocolChecked()) {
            ToastUtils.showShort(R.string.user_please_read_protocol);
            return;
        }
        WeChatInfoBean bean = new WeChatInfoBean();
        bean.setOpenId(UAuthUtils.getOpenId());
        bean.setUnionId(UAuthUtils.getUnionId());
        bean.setProvince(UAuthUtils.getProvince());
        bean.setCity(UAuthUtils.getCity());
        bean.setNickName(UAuthUtils.getName());
        bean.setHeadImgURL(UAuthUtils.getIconUrl());
        // Gender is 1 only when UAuthUtils returns exactly "男". Any other value, including null,
        // maps to 2.
        if ("男".equals(UAuthUtils.getGender())) {
            bean.setGender(1);
        } else {
            bean.setGender(2);
        }
        put(mApi.authorizeWeChat(bean)
                .compose(XApi.<AuthorizeRespBean>getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(pair -> {
                            // A true status means a usable account: the user info is saved first
                            // and the view is notified after, as in phoneLogin. On false nothing
                            // is saved, and the jsonKey goes to the bind-phone screen.
                            if (pair.getResult().isStatus()) {
                                UserLoginRespBean userLoginRespBean = pair.getResult().getUser();
                                saveUserInfo(userLoginRespBean);
                                getV().onAuthorizeSuccess();
                            } else {
                                ToastUtils.showShort("微信授权成功，请绑定手机号");
                                getV().goToBindPhone(pair.getResult().getJsonKey());
                            }
                        }
                        , throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * Holds more fields than the saveUserInfo in BindPhonePresenter: after the five shared fields
     * it also stores guild membership and the getEasemobPassword value.
     */
    private void saveUserInfo(UserLoginRespBean bean) {
        UserStatusManager.saveToken(bean.getToken());
        UserStatusManager.savePhone(bean.getPhoneNum());
        UserStatusManager.saveUserId(bean.getUserId());
        UserStatusManager.saveUserName(bean.getUsername());
        UserStatusManager.saveUserNickName(bean.getNickname());
        UserStatusManager.saveInGuild(bean.isInUnion());
        // isInUnion sets the stored flag and also decides whether platformUnionId is saved. When
        // it is false, this call writes no guild id.
        if (bean.isInUnion()) {
            UserStatusManager.saveGuildId(bean.getPlatformUnionId());
        }
        UserStatusManager.saveEasemobPassword(bean.getEasemobPassword());
    }
}
