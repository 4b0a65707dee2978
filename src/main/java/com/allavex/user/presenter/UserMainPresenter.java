/*
 * Loads the user's profile for UserMainFragment and binds a WeChat account from data held by
 * UAuthUtils. getUserInfo writes the profile flags into UserStatusManager and then hands the bean
 * to the fragment. bindWeChat copies the auth fields into a WeChatInfoBean and, on success, only
 * marks the account as WeChat-bound locally.
 */
package com.allavex.user.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.net.XApi;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.UserInfoRespBean;
import com.allavex.user.entity.WeChatInfoBean;
import com.allavex.user.fragment.UserMainFragment;
import com.umeng.umlibrary.UAuthUtils;

public class UserMainPresenter extends BasePresenter<UserMainFragment> {

    private PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    public void getUserInfo(){
        put(mApi.getUserInfo()
                .compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(userInfoRespBean -> {
                    // Saving first means UserStatusManager already holds the new values when the
                    // fragment callback runs.
                    saveUserInfo(userInfoRespBean);
                    getV().onGetUserInfoSuccess(userInfoRespBean);
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    @SuppressLint("CheckResult")
    public void bindWeChat(){
        WeChatInfoBean weChatInfoBean = new WeChatInfoBean();
        weChatInfoBean.setOpenId(UAuthUtils.getOpenId());
        weChatInfoBean.setUnionId(UAuthUtils.getUnionId());
        weChatInfoBean.setProvince(UAuthUtils.getProvince());
        weChatInfoBean.setCity(UAuthUtils.getCity());
        weChatInfoBean.setNickName(UAuthUtils.getName());
        weChatInfoBean.setHeadImgURL(UAuthUtils.getIconUrl());
        String gender = UAuthUtils.getGender();
        // Gender is 1 only for an exact match with the literal; any other value, null included,
        // maps to 2.
        if ("男".equals(gender)){
            weChatInfoBean.setGender(1);
        } else {
            weChatInfoBean.setGender(2);
        }
        // The fragment is not called on either outcome; success only shows a toast and sets the
        // WeChat flag.
        put(mApi.bindWeChat(weChatInfoBean).compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(weChatBinderBean -> {
                    ToastUtils.showShort("微信绑定成功");
                    UserStatusManager.saveHasWeChat(true);
                }, throwable -> ToastUtils.showShort("微信绑定失败" + throwable.getMessage())));
    }

    private void saveUserInfo(UserInfoRespBean bean){
        UserStatusManager.saveHead(bean.getHeadAddress());
        UserStatusManager.saveHasPassword(bean.isHasPassword());
        UserStatusManager.saveHasWeChat(bean.isHasWeChat());
        UserStatusManager.saveVerified(bean.isVerified());
        UserStatusManager.saveAllowInvitation(bean.isAllowInvitation());
        UserStatusManager.saveInGuild(bean.isInUnion());
        // The guild id is written only for members. When isInUnion is false, the in-guild flag is
        // saved as false and any guild id stored earlier is left as it was.
        if (bean.isInUnion()){
            UserStatusManager.saveGuildId(bean.getPlatformUnionId());
        }
    }

}
