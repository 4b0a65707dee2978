/*
 * Checks and submits a new guild notice for GuildNoticeActivity, then passes the server's result
 * bean to onSetGuildNoticeSuccess or toasts the error message.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.GuildNoticeActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.guild.entity.GuildNoticeReqBean;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;

public class GuildNoticePresenter extends BasePresenter<GuildNoticeActivity> {
    private GuildApi mApi = NetWorkBase.getService(GuildApi.class);
    /**
     * Captured once when the presenter is created, so a later guild change in UserStatusManager is
     * not seen by this instance.
     */
    private long mGuildId = UserStatusManager.getGuildId();

    public void setGuildNotice(String notice) {
        // Null, empty or whitespace-only text stops here with a prompt toast, and no request is
        // sent.
        if(StringUtils.isTrimEmpty(notice)){
            ToastUtils.showShort("请输入文字");
            return;
        }
        GuildNoticeReqBean guildNoticeReqBean = new GuildNoticeReqBean();
        // The notice is sent untrimmed, exactly as passed in.
        guildNoticeReqBean.setNotice(notice);
        guildNoticeReqBean.setUnionId(mGuildId);
        put(mApi.setGuildNotice(guildNoticeReqBean)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(guildResultBean -> {
                    getV().onSetGuildNoticeSuccess(guildResultBean);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }

}
