/*
 * Fetches the guild's setting info on request and passes the response bean to
 * GuildSettingActivity, or toasts the error message.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.GuildSettingActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.net.XApi;

public class GuildSettingPresenter extends BasePresenter<GuildSettingActivity> {
    private GuildApi mApi = NetWorkBase.getService(GuildApi.class);
    /**
     * Read once at construction, so every getGuildSettingInfo call on this instance asks for the
     * same guild even if UserStatusManager's guild id changes later.
     */
    private long mGuildId = UserStatusManager.getGuildId();

    public void getGuildSettingInfo() {
        put(mApi.getGuildSettingInfo(mGuildId)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(guildSettingRespBean -> {
                    getV().getGuildSettingInfoSuccess(guildSettingRespBean);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }
}
