/*
 * Loads the current user's rank info and pages through a personal ranking that can switch to a
 * keyword search. searchKeyWord and isSearchMode carry a search from page 1 to later pages.
 * Because of this, getPersonalRankList must be called with page 1 to return to the plain list.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.PersonalRankActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.net.XApi;

public class PersonalRankPresenter extends BasePresenter<PersonalRankActivity> {
    GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    /**
     * Separate page key, so search pages are read and mapped apart from the plain ranking's pages.
     */
    private final String SEARCH_KEY = "search";
    private String searchKeyWord = "";
    private boolean isSearchMode = false;

    public void getUserBriefInfo() {
        // Takes no id argument; the bean goes to the view unchanged after the XApi and loading
        // transformers.
        put(mApi.getUserRankInfo()
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(rankInfoBean -> {
                    getV().onGetUserBriefInfoSuccess(rankInfoBean);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }

    /**
     * 获取个人排行榜排行榜
     */
    public void getPersonalRankList(int currentPage) {
        // Page 1 resets to the plain ranking, and on later pages a running search continues. For
        // example, searchPersonalList("x", 1) followed by getPersonalRankList(3) calls
        // searchPersonalList("x", 3).
        if(currentPage == 1){
            isSearchMode = false;
        }
        if (isSearchMode) {
            searchPersonalList(searchKeyWord, currentPage);
        } else {
            // The plain list composes no loading transformer and only hides loading at the end; it
            // requests 20 users per page.
            put(mApi.getPersonalRankList(getPageManager().get(currentPage), 20)
                    .compose(threadTransformer())
                    .doFinally(hideLoadingAction())
                    .map(GenericPageBean::getRecords)
                    .map(pageFunction(currentPage))
                    .subscribe(items -> {
                        getV().onGetPersonalRankListSuccess(items, currentPage);
                    }, e -> {
                        ToastUtils.showShort(e.getMessage());
                    }));
        }
    }

    /**
     * 搜索个人，第一页时记下关键字并进入搜索模式
     */
    public void searchPersonalList(String key, int currentPage) {
        // Only page 1 stores the key and enters search mode; later pages ignore the key argument
        // and reuse searchKeyWord.
        if (currentPage == 1) {
            searchKeyWord = key;
            isSearchMode = true;
        }
        put(mApi.getPersonalSearchList(searchKeyWord, getPageManager().get(SEARCH_KEY, currentPage), 20)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .map(GenericPageBean::getRecords)
                .map(pageFunction(SEARCH_KEY, currentPage))
                .subscribe(items -> {
                    // Search pages use the same view callback as the plain ranking, with the same
                    // currentPage.
                    getV().onGetPersonalRankListSuccess(items, currentPage);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));

    }
}
