/*
 * Handles two settings for UserSettingActivity: binding WeChat from UAuthUtils data and switching
 * whether invitations are allowed. Both requests pass through the scheduler, API and loading
 * transformers and are handed to put. Both record a successful outcome in UserStatusManager.
 */
package com.allavex.user.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.net.XApi;
import com.allavex.user.activity.UserSettingActivity;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.AllowInvitationReqBean;
import com.allavex.user.entity.WeChatInfoBean;
import com.umeng.umlibrary.UAuthUtils;

public class UserSettingPresenter extends BasePresenter<UserSettingActivity> {

    private PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    /**
     * Builds the same WeChatInfoBean fields as the main screen's flow. The activity is not called
     * back, and a failure toast shows only the error message.
     */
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
        // An exact match with the literal gives 1; anything else, including null, gives 2.
        if ("男".equals(gender)){
            weChatInfoBean.setGender(1);
        } else {
            weChatInfoBean.setGender(2);
        }
        put(mApi.bindWeChat(weChatInfoBean).compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(weChatBinderBean -> {
                    ToastUtils.showShort("微信绑定成功");
                    UserStatusManager.saveHasWeChat(true);
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * Both the stored flag and the value passed to the activity come from the response, not from
     * isAllow, so the screen reflects what the server returned.
     */
    public void allowInvitation(boolean isAllow){
        AllowInvitationReqBean reqBean = new AllowInvitationReqBean();
        reqBean.setAllowInvitation(isAllow);
        put(mApi.allowInvitation(reqBean)
                .compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(resultBean -> {
                    UserStatusManager.saveAllowInvitation(resultBean.isAllowInvitation());
                    getV().onInvitationSuccess(resultBean.isAllowInvitation());
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

}
