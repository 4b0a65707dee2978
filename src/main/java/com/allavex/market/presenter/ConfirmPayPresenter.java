/*
 * Backs the confirm-pay popup. It fetches the wallet and pays a list of orders by Alipay, WeChat
 * Pay or wallet. For Alipay and WeChat Pay, the PayApi call returns the payment parameters, and
 * only then is the payment wrapper started with the popup's context. Its result message is shown
 * as a toast. Wallet payment ends with the server call.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.market.api.PayApi;
import com.allavex.market.api.UserApi;
import com.allavex.market.entity.PayReqBean;
import com.allavex.market.entity.WalletPayReqBean;
import com.allavex.market.widget.popup.ConfirmPayPopup;
import com.allavex.pay.alipay.Alipay;
import com.allavex.pay.wechat.WechatPay;

import java.util.List;

public class ConfirmPayPresenter extends BasePresenter<ConfirmPayPopup> {
    private UserApi mApi = NetWorkBase.getService(UserApi.class);
    private PayApi mPayApi = NetWorkBase.getService(PayApi.class);

    public void getWallet() {
        put(mApi.getWallet()
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> getV().onGetWallet(bean),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * On success, bean.getResult is passed to Alipay.startPay, whose result is subscribed inside
     * the success handler. Errors from either step are toasted.
     */
    public void payByAliPay(List<Long> orderIds) {
        PayReqBean reqBean = new PayReqBean();
        reqBean.setOrderIds(orderIds);
        put(mPayApi.payByAliPay(reqBean)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> new Alipay(getV().getContext())
                        .startPay(bean.getResult())
                        .subscribe(payResult -> ToastUtils.showShort(payResult.getMsg()),
                                e -> ToastUtils.showShort(e.getMessage())),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * The WechatPay singleton receives the whole response bean together with its appid.
     */
    public void payByWechat(List<Long> orderIds) {
        PayReqBean reqBean = new PayReqBean();
        reqBean.setOrderIds(orderIds);
        put(mPayApi.payByWechat(reqBean)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> WechatPay.getInstance()
                                .startPay(getV().getContext(), bean.getAppid(), bean)
                                .subscribe(payResult -> ToastUtils.showShort(payResult.getMsg()),
                                        e -> ToastUtils.showShort(e.getMessage())),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * The response content is not read; success shows the fixed text "支付成功" ("payment succeeded").
     */
    public void payByWallet(WalletPayReqBean reqBean) {
        put(mPayApi.payByWallet(reqBean)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> ToastUtils.showShort("支付成功"),
                        e -> ToastUtils.showShort(e.getMessage())));
    }
}
