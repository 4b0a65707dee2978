/*
 * Supports PersonalActRankActivity with two requests: one loads a user's brief activity info by
 * the given id, and the other pages through the personal activity ranking for a type. Neither
 * reads UserStatusManager, so the caller supplies every id and type.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.PersonalActRankActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.net.XApi;

public class PersonalActRankPresenter extends BasePresenter<PersonalActRankActivity> {
    GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    public void getUserBriefInfo(long id) {
        // Goes through XApi's scheduler and API transformer, then the loading transformer, and
        // hands the bean on unchanged.
        put(mApi.getPersonalActBriefInfo(id)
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
     *
     * @param type 活动类型
     */
    public void getPersonalActRankList(long type, int currentPage) {
        // Requests 20 entries per page. Loading is only hidden on finish, and each page reaches
        // the view with its currentPage.
        put(mApi.getPersonalActRankList(type, getPageManager().get(currentPage), 20)
                .compose(threadTransformer())
                .doFinally(hideLoadingAction())
                .map(GenericPageBean::getRecords)
                .map(pageFunction(currentPage))
                .subscribe(items -> {
                    getV().onGetPersonalActRankListSuccess(items, currentPage);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }
}
