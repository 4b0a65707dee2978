/*
 * Loads a shop's goods page by page for GoodsListFragment. The constructor keeps the type and
 * creates the ShopApi service only when the type is 1, so getShopIndexList needs a type-1
 * presenter, or mShopApi is null and the call throws NullPointerException. getShopIndexList pulls
 * the goods list out of the shop response and runs it through pageFunction for the mode. wrap then
 * subscribes, hides the loading view when the stream ends, and forwards the list with its mode.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.market.api.ShopApi;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.entity.ShopBean;
import com.allavex.market.fragment.GoodsListFragment;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class GoodsListPresenter extends BasePresenter<GoodsListFragment> {
    private final int mType;

    public GoodsListPresenter(int type) {
        mType = type;
        // shop index type needs the shop api
        if (type == 1) {
            mShopApi = NetWorkBase.getService(ShopApi.class);
        }
    }

    /**
     * Left null unless the constructor got type 1.
     */
    ShopApi mShopApi;

    /**
     * The page index comes from getPageManager().get(mode) with a fixed page size of 10; the same
     * mode goes to pageFunction and on to onGetGoodsList.
     */
    public void getShopIndexList(int mode, long shopId) {
        wrap(
                mShopApi
                        .getShopDetails(shopId, getPageManager().get(mode), 10)
                        .map(new Function<ShopBean, List<GoodsBean>>() {
                            @Override
                            public List<GoodsBean> apply(ShopBean shopBean) throws Exception {
                                return shopBean.getGoodsList();
                            }
                        })
                        .map(pageFunction(mode))
                , mode
        );
    }

    private void wrap(Flowable<List<GoodsBean>> mFlowable, int mode) {
        put(
                mFlowable
                        .compose(threadTransformer())
                        .doFinally(() -> {
                            // doFinally runs after both success and error, so loading is hidden
                            // either way; the null check skips it when getV() returns no view.
                            if (getV() != null) {
                                getV().hideLoading();
                            }
                        })
                        .subscribe(
                                new Consumer<List<GoodsBean>>() {
                                    @Override
                                    public void accept(List<GoodsBean> list) throws Exception {
                                        // mode is passed back with the list so the fragment can
                                        // tell which kind of load this page answers.
                                        getV().onGetGoodsList(mode, list);
                                    }
                                },
                                e -> ToastUtils.showShort(e.getMessage()))
        );
    }
}
