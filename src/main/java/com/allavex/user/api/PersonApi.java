package com.allavex.user.api;

import com.allavex.main.entity.GenericPageBean;
import com.allavex.main.entity.ResultBean;
import com.allavex.net.LwBaseBean;
import com.allavex.pay.wechat.WechatPayBean;
import com.allavex.user.entity.AlipayInfoBean;
import com.allavex.user.entity.AllowInvitationReqBean;
import com.allavex.user.entity.AuthorizeRespBean;
import com.allavex.user.entity.AvatarReqBean;
import com.allavex.user.entity.BindAlipayReqBean;
import com.allavex.user.entity.BindPhoneRequestBean;
import com.allavex.user.entity.CustomRecordBean;
import com.allavex.user.entity.LoginRequestBean;
import com.allavex.user.entity.PasswordReqBean;
import com.allavex.user.entity.PayReqBean;
import com.allavex.user.entity.QuickMarkBean;
import com.allavex.user.entity.RechargeResultBean;
import com.allavex.user.entity.UserInfoRespBean;
import com.allavex.user.entity.UserLoginRespBean;
import com.allavex.user.entity.UserRealInformationBean;
import com.allavex.user.entity.WalletDetailBean;
import com.allavex.user.entity.WalletFlowBean;
import com.allavex.user.entity.WeChatInfoBean;
import com.allavex.user.entity.WithdrawInfoBean;
import com.allavex.user.entity.WithdrawReqBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 个人中心api定义
 */
public interface PersonApi {
    /**
     * 获取用户信息
     */
    @GET("/api/person")
    Flowable<UserInfoRespBean> getUserInfo();

    /**
     * 获取用户钱包信息
     */
    @GET("/api/wallet")
    Flowable<WalletDetailBean> getWalletDetails();

    /**
     * 获取钱包记录
     */
    @GET("/api/wallet/pageDetail")
    Flowable<GenericPageBean<CustomRecordBean>> getWalletRecord(@Query("current") int current, @Query("size") int pagesize);

    /**
     * 获取钱包记录
     */
    @GET("/api/wallet/type/page")
    Flowable<GenericPageBean<WalletFlowBean>> getWalletFlows(@Query("rewardStatus") String rewardStatus,
                                                             @Query("current") int current, @Query("size") int pagesize);

    /**
     * 绑定微信登录
     */
    @POST("/api/login/weChatBinding")
    Flowable<UserLoginRespBean> bindWeChat(@Body WeChatInfoBean weChatInfoBean);

    /**
     * 绑定手机号
     */
    @POST("/api/login/phoneBinding")
    Flowable<UserLoginRespBean> bindPhone(@Body BindPhoneRequestBean bindPhoneRequestBean);

    /**
     * 微信授权登录
     */
    @POST("/api/login/authorize")
    Flowable<AuthorizeRespBean> authorizeWeChat(@Body WeChatInfoBean weChatInfoBean);

    /**
     * 获取二维码
     */
    @GET("/api/person/quickMark")
    Flowable<QuickMarkBean> getQuickMark();

    /**
     * 更新头像及昵称
     */
    @PUT("/api/person/avatar")
    Flowable<UserInfoRespBean> addAvatar(@Body AvatarReqBean avatarReqBean);

    /**
     * 更新二维码
     */
    @PUT("/api/person/addQuickMark")
    Flowable<LwBaseBean> addQuickMark(@Body QuickMarkBean quickMarkBean);

    /**
     * 设置身份信息
     */
    @PUT("/api/person/identity")
    Flowable<LwBaseBean> addIdentity(@Body UserRealInformationBean userRealInformationBean);

    /**
     * 是否允许邀请合作
     */
    @PUT("/api/person/allowInvitation")
    Flowable<AllowInvitationReqBean> allowInvitation(@Body AllowInvitationReqBean reqBean);

    /**
     * 验证码登录
     */
    @POST("/api/login/phonelogin")
    Flowable<UserLoginRespBean> phoneLogin(@Body LoginRequestBean requestBean);

    /**
     * 发送验证码
     */
    @GET("/api/customer/sendCode")
    Flowable<LwBaseBean> sendCode(@Query("phone") String phone);

    /**
     * 设置支付密码
     */
    @PUT("/api/wallet/setPs")
    Flowable<LwBaseBean> setPassword(@Body PasswordReqBean passwordBean);

    /**
     * 修改支付密码
     */
    @PUT("/api/wallet/updatePs")
    Flowable<LwBaseBean> updatePassword(@Body PasswordReqBean passwordBean);

    /**
     * 支付密码找回
     */
    @PUT("/api/wallet/findPs")
    Flowable<LwBaseBean> findPassword(@Body PasswordReqBean passwordBean);

    /**
     * 获取钱包验证码
     */
    @GET("/api/wallet/code")
    Flowable<LwBaseBean> getWalletVerifyCode();

    /**
     * 获取提现信息
     */
    @GET("/api/wallet/withdraw")
    Flowable<WithdrawInfoBean> getWithdrawInfo();

    /**
     * 提现
     */
    @POST("/api/wallet/withdraw")
    Flowable<ResultBean> withdrawAlipay(@Body WithdrawReqBean withdrawReqBean);

    /**
     * 支付宝充值
     */
    @POST("/api/aliPay/recharge")
    Flowable<RechargeResultBean> rechargeByAliPay(@Body PayReqBean payReqBean);


    /**
     * 微信充值
     */
    @POST("/api/weChatPay/recharge")
    Flowable<WechatPayBean> rechargeByWechat(@Body PayReqBean payReqBean);

    /**
     * 绑定支付宝
     */
    @PUT("/api/wallet")
    Flowable<LwBaseBean> bindAlipayAccount(@Body BindAlipayReqBean bindAlipayReqBean);

    /**
     * 解绑支付宝
     */
    @PUT("/api/wallet/unbind")
    Flowable<LwBaseBean> unbindAlipayAccount(@Body BindAlipayReqBean bindAlipayReqBean);

    /**
     * 获取是否绑定支付宝
     */
    @GET("/api/wallet/hasBind")
    Flowable<AlipayInfoBean> hasAlipayAccount();
}
