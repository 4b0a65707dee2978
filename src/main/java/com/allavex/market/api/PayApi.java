/*
 * Declares Retrofit endpoints that pay with the given request body through Alipay, WeChat Pay or
 * the wallet.
 */
package com.allavex.market.api;

import com.allavex.market.entity.PayReqBean;
import com.allavex.market.entity.PayResultBean;
import com.allavex.market.entity.WalletPayReqBean;
import com.allavex.net.LwBaseBean;
import com.allavex.pay.wechat.WechatPayBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApi {

    @POST("/api/aliPay")
    Flowable<PayResultBean> payByAliPay(@Body PayReqBean reqBean);

    @POST("/api/weChatPay")
    Flowable<WechatPayBean> payByWechat(@Body PayReqBean reqBean);

    /**
     * The Alipay and WeChat calls return their own result beans, while the wallet call returns
     * only LwBaseBean.
     */
    @POST("/api/walletPay")
    Flowable<LwBaseBean> payByWallet(@Body WalletPayReqBean reqBean);
}
