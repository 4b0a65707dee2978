/*
 * Searches the FAQ list page by page for the FAQ activity. It keeps the keyword given with the
 * first page, so later pages continue the same search.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.activity.FaqActivity;
import com.allavex.market.api.FaqApi;

public class FaqPresenter extends BasePresenter<FaqActivity> {
    FaqApi mApi = NetWorkBase.getService(FaqApi.class);

    /**
     * Holds the search term. It is replaced only when startPage is 1, so a keyword passed with a
     * later page is ignored.
     */
    String mKeyword = "";

    public void getFaqList(int startPage, long categoryId, String keyword) {
        if (startPage == 1) {
            mKeyword = keyword;
        }
        // Paging is keyed under "search" with startPage, at 10 records per page.
        put(mApi.searchFaq(categoryId, mKeyword, getPageManager().get("search", startPage), 10)
                .compose(threadTransformer())
                .doFinally(() -> {
                    // getV() is checked for null before hideLoading is called.
                    if (getV() != null) {
                        getV().hideLoading();
                    }
                })
                .map(GenericPageBean::getRecords)
                .map(pageFunction("search", startPage))
                .subscribe(bean -> getV().onGetFaqList(bean, startPage),
                        e -> ToastUtils.showShort(e.getMessage())));
    }
}
