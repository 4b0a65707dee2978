/*
 * Loads pages of join applications for the current user's guild. It hands each page's records,
 * together with the page number, to GuildApplyListActivity.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.GuildApplyListActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.main.manager.UserStatusManager;

public class GuildApplyListPresenter extends BasePresenter<GuildApplyListActivity> {

    private GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    public void getGuildApplyList(int page) {
        // The request asks for 10 per page and reads the guild id fresh on every call. Unlike the
        // no-argument form, loadingTransformer is given the page here.
        put(mApi.getGuildApplyList(UserStatusManager.getGuildId(), getPageManager().get(page), 10)
                .compose(threadTransformer())
                .compose(loadingTransformer(page))
                .map(GenericPageBean::getRecords)
                .map(pageFunction(page))
                .subscribe(list -> getV().onGetGuildApplyListSuccess(list, page),
                        e -> ToastUtils.showShort(e.getMessage())));
    }
}
