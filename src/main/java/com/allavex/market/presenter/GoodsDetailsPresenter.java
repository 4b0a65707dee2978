/*
 * Fetches one product's details and adds items to the cart through GoodsApi, passing each response
 * to a callback on the bound GoodsDetailsActivity. Both requests are composed with the base
 * class's threadTransformer and loadingTransformer and handed to put, and any error is shown as a
 * short toast of its message.
 */
package com.allavex.market.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.market.activity.GoodsDetailsActivity;
import com.allavex.market.api.GoodsApi;
import com.allavex.market.entity.CartReqBean;

/**
 * @Describe 商品详情数据总管
 */
public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsActivity> {
    /**
     * Service is created once per presenter, when the field initializer runs, and is shared by
     * both requests.
     */
    GoodsApi mApi = NetWorkBase.getService(GoodsApi.class);

    @SuppressLint("CheckResult")
    public void getGoodsDetail(long goodsId) {
        put(
                mApi.getGoodsDetail(goodsId)
                        .compose(threadTransformer())
                        .compose(loadingTransformer())
                        .subscribe(
                                t -> getV().onGetDetail(t),
                                e -> ToastUtils.showShort(e.getMessage())
                        )
        );
    }

    public void addToCart(CartReqBean bean) {
        // On success onAdd2Cart receives the raw response; no result flag is checked here, so the
        // view decides what a failed add means.
        put(mApi.add2Cart(bean)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(
                        resultBean -> getV().onAdd2Cart(resultBean),
                        e -> ToastUtils.showShort(e.getMessage())
                )
        );
    }
}
