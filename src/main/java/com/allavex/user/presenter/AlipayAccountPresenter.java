package com.allavex.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.net.XApi;
import com.allavex.user.activity.AlipayAccountActivity;
import com.allavex.user.api.PersonApi;

public class AlipayAccountPresenter extends BasePresenter<AlipayAccountActivity> {
    /**
     * Service proxy created once per presenter instance from NetWorkBase.
     */
    PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    /**
     * Asks the server whether an Alipay account is bound, runs the call through the scheduler, API
     * and loading transformers, and registers its disposable with put().
     */
    public void getAlipayInfo() {
        put(mApi.hasAlipayAccount()
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(alipayInfoBean -> {
                    // On error only the throwable's message is toasted and the view is not called.
                    getV().onGetAlipayInfoSuccess(alipayInfoBean);
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }
}
