/*
 * Starts a top-up of a given amount for RechargePopup, by Alipay or by WeChat Pay. Each method
 * first asks the server to create the payment from a PayReqBean that carries the amount. It then
 * hands the server's reply to the matching pay wrapper, together with the popup's activity. Every
 * payment result's message is toasted, and onRechargeSuccess runs only for code 200.
 */
package com.allavex.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.pay.alipay.Alipay;
import com.allavex.pay.wechat.WechatPay;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.PayReqBean;
import com.allavex.user.popup.RechargePopup;

public class RechargePresenter extends BasePresenter<RechargePopup> {
    PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    public void rechargeByAliPay(double amount) {
        PayReqBean bean = new PayReqBean();
        bean.setTotal(amount);
        // Uses threadTransformer without XApi's API transformer. The subscriber gets the response
        // object itself, and its getResult() is what startPay receives.
        put(mApi.rechargeByAliPay(bean)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(s -> {
                    // The result's message is shown; only code 200 (paid) counts as success.
                    new Alipay(getV().getActivity())
                            .startPay(s.getResult())
                            .subscribe(payResult -> {
                                ToastUtils.showShort(payResult.getMsg());
                                if (payResult.getCode() == 200) {
                                    getV().onRechargeSuccess();
                                }
                            }, throwable -> ToastUtils.showShort(throwable.getMessage()));
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    public void rechargeByWechat(double amount) {
        PayReqBean bean = new PayReqBean();
        bean.setTotal(amount);
        put(mApi.rechargeByWechat(bean)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(payBean -> {
                    // The whole WeChat reply bean is passed to startPay along with its appid. The
                    // same code-200 rule decides success.
                    WechatPay.getInstance()
                            .startPay(getV().getActivity(), payBean.getAppid(), payBean)
                            .subscribe(payResult -> {
                                ToastUtils.showShort(payResult.getMsg());
                                if (payResult.getCode() == 200) {
                                    getV().onRechargeSuccess();
                                }
                            }, throwable -> ToastUtils.showShort(throwable.getMessage()));
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }
}
