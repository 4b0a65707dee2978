/*
 * Loads the current user's guild membership info and the guild's details, and sends a request to
 * leave the guild. Each method makes one request, hands the subscription to put and passes the
 * result to the matching GuildMainFragment callback. Errors show only the exception message as a
 * toast.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.api.GuildApi;
import com.allavex.guild.fragment.GuildMainFragment;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.net.XApi;

public class GuildMainPresenter extends BasePresenter<GuildMainFragment> {
    private GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    public void getGuildCurrentUserInfo() {
        // Goes through XApi's scheduler and API transformer, then the loading transformer, and
        // hands the bean to the view unchanged.
        put(mApi.getGuildCurrentUserInfo().compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> {
                    getV().onGetUserGuildInfoSuccess(bean);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));

    }

    public void getGuildInfo() {
        // The guild id is read from UserStatusManager at each call, so it follows whichever guild
        // is current at that moment.
        put(mApi.getGuildInfo(UserStatusManager.getGuildId())
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> {
                    getV().onGetGuildInfoSuccess(bean);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }

    /**
     * 退出公会
     */
    public void quitGuild() {
        put(mApi.quitGuild()
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> {
                    // Only the boolean result is forwarded, and a false result reaches the view as
                    // false rather than as a toast, so the view decides what to show.
                    getV().onQuitGuildSuccess(bean.isResult());
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }
}
