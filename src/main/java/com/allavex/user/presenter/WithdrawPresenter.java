/*
 * Loads withdrawal info and the Alipay account state for WithdrawActivity, and sends withdrawal
 * requests. Each result goes straight to a matching activity callback; errors only show a toast.
 */
package com.allavex.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.net.XApi;
import com.allavex.user.activity.WithdrawActivity;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.WithdrawReqBean;

public class WithdrawPresenter extends BasePresenter<WithdrawActivity> {

    private PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    public void getWithdrawInfo(){
        // This chain uses loadingTransformer and then threadTransformer from BasePresenter, rather
        // than the XApi scheduler and API transformers that getAlipayInfo uses.
        put(mApi.getWithdrawInfo()
                .compose(loadingTransformer()).compose(threadTransformer())
                .subscribe(withdrawInfoBean -> getV().onGetWithdrawInfoSuccess(withdrawInfoBean),
                        throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    public void getAlipayInfo(){
        put(mApi.hasAlipayAccount()
                .compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(alipayInfoBean -> getV().onGetAlipayInfoSuccess(alipayInfoBean),
                        throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * The password and amount go into the request as passed. The whole response bean is handed to
     * onWithdraw, and the chain uses the same two BasePresenter transformers as getWithdrawInfo.
     */
    public void withdraw(double amount, String password){
        WithdrawReqBean bean = new WithdrawReqBean();
        bean.setWalletPassword(password);
        bean.setWithdrawMoney(amount);
        put(mApi.withdrawAlipay(bean)
                .compose(loadingTransformer()).compose(threadTransformer())
                .subscribe(resultBean -> getV().onWithdraw(resultBean), throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

}
