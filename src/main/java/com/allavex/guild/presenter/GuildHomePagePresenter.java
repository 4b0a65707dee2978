/*
 * Loads a guild's public brief info and submits a join application for GuildHomePageActivity. Both
 * calls take the guild id from the caller rather than from the current user's state.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.GuildHomePageActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.guild.entity.GuildApplyReqBean;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.net.XApi;

public class GuildHomePagePresenter extends BasePresenter<GuildHomePageActivity> {

    private GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    public void getGuildBriefInfo(long unionId) {
        put(mApi.getGuildBriefInfo(unionId)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(b -> getV().onGetGuildBriefInfoSuccess(b),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * The state string is sent unchanged as the application state, and unionId names the guild
     * being joined.
     */
    public void joinGuild(String state, long unionId) {
        GuildApplyReqBean bean = new GuildApplyReqBean();
        bean.setApplyState(state);
        bean.setUnionId(unionId);
        put(mApi.joinGuild(bean)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(b -> getV().onJoinGuildSuccess(b),
                        e -> ToastUtils.showShort(e.getMessage())));
    }
}
