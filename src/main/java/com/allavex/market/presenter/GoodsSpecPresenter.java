/*
 * Serves the spec-selection popup: adding to cart, loading SKU info for a goods and SKU id pair,
 * loading an address, and loading the spec list. Each response goes to its own callback on
 * GoodsSpecPopup, and errors become short toasts. Only addToCart and getSpecList add
 * loadingTransformer; getSkuInfo and getAddress run with threadTransformer alone.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.market.api.AddressApi;
import com.allavex.market.api.GoodsApi;
import com.allavex.market.entity.CartReqBean;
import com.allavex.market.widget.popup.GoodsSpecPopup;

public class GoodsSpecPresenter extends BasePresenter<GoodsSpecPopup> {
    GoodsApi mApi = NetWorkBase.getService(GoodsApi.class);
    AddressApi mAddressApi = NetWorkBase.getService(AddressApi.class);

    public void addToCart(CartReqBean bean) {
        put(mApi.add2Cart(bean)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(
                        resultBean -> getV().onAdd2Cart(resultBean),
                        e -> ToastUtils.showShort(e.getMessage())
                )
        );
    }

    /**
     * Both ids go to the server together; with no loading transformer, the popup gets no loading
     * indicator from this call.
     */
    public void getSkuInfo(long goodsId, long skuId) {
        put(mApi.getSku(goodsId, skuId)
                .compose(threadTransformer())
                .subscribe(
                        skuInfoBean -> getV().onGetSkuInfo(skuInfoBean),
                        e -> ToastUtils.showShort(e.getMessage())
                )
        );
    }

    /**
     * Uses the separate AddressApi service rather than GoodsApi; also has no loading transformer.
     */
    public void getAddress(long addressId) {
        put(mAddressApi.getAddress(addressId)
                .compose(threadTransformer())
                .subscribe(
                        bean -> getV().onGetAddress(bean),
                        e -> ToastUtils.showShort(e.getMessage())
                )
        );
    }

    public void getSpecList(long goodsId) {
        put(mApi.getSpecList(goodsId)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(
                        resultBean -> getV().onGetSpecList(resultBean),
                        e -> ToastUtils.showShort(e.getMessage())
                )
        );
    }
}
