/*
 * Feeds GuildRankActivity with the current guild's brief info and with a guild ranking list that
 * can switch to keyword search. The fields searchKeyWord and isSearchMode link getGuildRankList
 * and searchGuildList, so loading further pages keeps following a search once one has started. A
 * page-1 reload returns to the plain ranking.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.GuildRankActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.net.XApi;

/**
 * 工会榜单
 */
public class GuildRankPresenter extends BasePresenter<GuildRankActivity> {
    GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    /**
     * Page key for search results, so searchGuildList reads and maps its pages apart from the
     * plain ranking's default pages.
     */
    private final String SEARCH_KEY = "search";
    private String searchKeyWord = "";
    /**
     * True from page 1 of a search until the next page-1 call of getGuildRankList.
     */
    private boolean isSearchMode = false;

    public void getGuildBriefInfo() {
        put(mApi.getGuildBriefInfo(UserStatusManager.getGuildId())
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(guildBriefInfoBean -> {
                    getV().onGetGuildBriefInfoSuccess(guildBriefInfoBean);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }

    /**
     * 获取工会排行榜排行榜
     */
    public void getGuildRankList(int currentPage) {
        // A page-1 load always leaves search mode, and later pages check the mode. For example,
        // after searchGuildList("abc", 1), the call getGuildRankList(2) becomes
        // searchGuildList("abc", 2).
        if (currentPage == 1) {
            isSearchMode = false;
        }
        if (isSearchMode) {
            searchGuildList(searchKeyWord, currentPage);
        } else {
            // This branch composes no loading transformer and only runs hideLoadingAction on
            // finish; it requests 20 guilds per page.
            put(mApi.getGuildRankList(getPageManager().get(currentPage), 20)
                    .compose(threadTransformer())
                    .doFinally(hideLoadingAction())
                    .map(GenericPageBean::getRecords)
                    .map(pageFunction(currentPage))
                    .subscribe(items -> {
                        getV().onGetGuildRankListSuccess(items, currentPage);
                    }, e -> {
                        ToastUtils.showShort(e.getMessage());
                    }));
        }
    }

    /**
     * 搜索公会，第一页时记下关键字并进入搜索模式
     */
    public void searchGuildList(String key, int currentPage) {
        // On later pages the key argument is ignored and the stored keyword is used, so every page
        // of one search queries the same text.
        if (currentPage == 1) {
            searchKeyWord = key;
            isSearchMode = true;
        }
        put(mApi.getGuildSearchList(searchKeyWord, getPageManager().get(SEARCH_KEY, currentPage), 20)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .map(GenericPageBean::getRecords)
                .map(pageFunction(SEARCH_KEY, currentPage))
                .subscribe(items -> {
                    // Search pages use the same view callback as the plain ranking, so the view
                    // cannot tell the two apart except by its own state.
                    getV().onGetGuildRankListSuccess(items, currentPage);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));

    }
}
