/*
 * Loads one page of wallet flow records of a given type, 20 per request. The page number is mapped
 * through getPageManager() for the request and through pageFunction(page) for the resulting list.
 * The view receives both the list and the page.
 */
package com.allavex.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.user.activity.CanWithdrawActivity;
import com.allavex.user.api.PersonApi;

public class CanWithdrawPresenter extends BasePresenter<CanWithdrawActivity> {
    private PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    public void getFlows(String type, int page) {
        put(mApi.getWalletFlows(type, getPageManager().get(page), 20)
                .compose(threadTransformer())
                .doFinally(() -> {
                    // Runs in doFinally, so loading is hidden after success or error, but only
                    // while a view is still attached.
                    if (getV() != null)
                        getV().hideLoading();
                })
                .map(GenericPageBean::getRecords)
                .map(pageFunction(page))
                .subscribe(list -> {
                    getV().onGetFlows(list, page);
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }
}
