/*
 * Loads pages of the current guild's activity ranking for one activity type and hands each
 * processed page, with its page number, to MyGuildActRankActivity.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.MyGuildActRankActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.main.manager.UserStatusManager;

public class MyGuildActRankPresenter extends BasePresenter<MyGuildActRankActivity>{
    GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    /**
     *
     * @param type 活动类型
     */
    public void getMyGuildActRankList(long type, int currentPage) {
        // Requests 20 entries per page. No loading transformer is composed here, only
        // hideLoadingAction, which doFinally runs when the stream ends or is disposed, whether the
        // request succeeded or failed.
        put(mApi.getMyGuildActRankList(UserStatusManager.getGuildId(),type, getPageManager().get(currentPage), 20)
                .compose(threadTransformer())
                .doFinally(hideLoadingAction())
                .map(GenericPageBean::getRecords)
                .map(pageFunction(currentPage))
                .subscribe(items -> {
                    getV().onGetMyGuildActRankListSuccess(items, currentPage);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }
}
