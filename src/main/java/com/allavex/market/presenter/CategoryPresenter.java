/*
 * Loads the category list and pages of goods for the category fragment. getGoodsList picks one of
 * four CategoryApi endpoints by categoryId: -1, -2 and -3 go to getHotGoods, getNewGoods and
 * getLikeGoods, and any other value goes to getGoodsByCategory. Paging is keyed by the category id
 * string plus type, so each category keeps its own page position. Every goods request hides
 * loading in doFinally and passes the records through onGetGoods to the fragment.
 */
package com.allavex.market.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.api.CategoryApi;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.fragment.CategoryFragment;

import io.reactivex.functions.Action;

import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryFragment> {
    CategoryApi mApi = NetWorkBase.getService(CategoryApi.class);

    @SuppressLint("CheckResult")
    public void getCategories() {
        // Only the records of the page bean reach the fragment; categories are fetched without a
        // page number.
        put(mApi.getCategories().compose(threadTransformer())
                .map(GenericPageBean::getRecords)
                .subscribe(list -> getV().onGetCategories(list), e -> ToastUtils.showShort(e.getMessage())));
    }

    public void getGoodsList(int categoryId, int type, boolean isBuy, String keyword) {
        // The keyword fills exactly one of the two query slots and the other is null. For example,
        // isBuy=false with "rice" sends (null, "rice").
        String buyStr = isBuy ? keyword : null;
        String sellStr = isBuy ? null : keyword;
        // The page number is read once before the switch, so every branch uses it. The same
        // id-string and type key is given to pageFunction below.
        int startPage = getPageManager().get(String.valueOf(categoryId), type);
        switch (categoryId) {
            case -1:
                put(mApi.getHotGoods(startPage, 10, buyStr, sellStr)
                        .compose(threadTransformer())
                        .doFinally(hideLoadingAction())
                        .map(GenericPageBean::getRecords)
                        .map(pageFunction(String.valueOf(categoryId), type))
                        .subscribe(data -> onGetGoods(categoryId, data, type),
                                e -> ToastUtils.showShort(e.getMessage())));
                break;
            case -2:
                put(mApi.getNewGoods(startPage, 10, buyStr, sellStr)
                        .compose(threadTransformer())
                        .doFinally(hideLoadingAction())
                        .map(GenericPageBean::getRecords)
                        .map(pageFunction(String.valueOf(categoryId), type))
                        .subscribe(data -> onGetGoods(categoryId, data, type),
                                e -> ToastUtils.showShort(e.getMessage())));
                break;
            case -3:
                put(mApi.getLikeGoods(startPage, 10, buyStr, sellStr)
                        .compose(threadTransformer())
                        .doFinally(hideLoadingAction())
                        .map(GenericPageBean::getRecords)
                        .map(pageFunction(String.valueOf(categoryId), type))
                        .subscribe(data -> onGetGoods(categoryId, data, type),
                                e -> ToastUtils.showShort(e.getMessage())));
                break;
            // Only this branch sends categoryId itself to the server.
            default:
                put(mApi.getGoodsByCategory(categoryId, startPage, 10, buyStr, sellStr)
                        .compose(threadTransformer())
                        .doFinally(hideLoadingAction())
                        .map(GenericPageBean::getRecords)
                        .map(pageFunction(String.valueOf(categoryId), type))
                        .subscribe(data -> onGetGoods(categoryId, data, type),
                                e -> ToastUtils.showShort(e.getMessage())));
                break;
        }
    }

    /**
     * The returned action calls the fragment's hideLoading; each goods request uses it in
     * doFinally.
     */
    @Override
    protected Action hideLoadingAction() {
        return () -> getV().hideLoading();
    }

    /**
     * All four switch branches deliver their results through this one method.
     */
    public void onGetGoods(int categoryId, List<GoodsBean> goods, int type) {
        getV().onGetGoods(categoryId, goods, type);
    }
}
