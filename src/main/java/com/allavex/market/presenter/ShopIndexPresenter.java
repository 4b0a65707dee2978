/*
 * Loads a store's details for ShopIndexActivity with page size 10, using page manager key 1 both
 * to read the page and to update it after a success.
 */
package com.allavex.market.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.market.activity.ShopIndexActivity;
import com.allavex.market.api.ShopApi;

public class ShopIndexPresenter extends BasePresenter<ShopIndexActivity> {
    
    private ShopApi mApi = NetWorkBase.getService(ShopApi.class);
    
    @SuppressLint("CheckResult")
    public void getDetails(long storeId) {
        put(mApi.getShopDetails(storeId, getPageManager().get(1), 10)
                .compose(threadTransformer())
                .doFinally(() -> getV().hideLoading())
                .subscribe(shopBean -> {
                    getV().onGetDetails(shopBean);
                    // Runs only after the view has received the data, so update(1) is skipped when
                    // the request fails.
                    getPageManager().update(1);
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }
}
