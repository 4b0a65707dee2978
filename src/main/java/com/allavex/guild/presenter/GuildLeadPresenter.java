/*
 * Creates a guild from just a name and passes the server's reply to GuildLeadFragment, or toasts
 * the error message.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.api.GuildApi;
import com.allavex.guild.entity.GuildCreateReqBean;
import com.allavex.guild.fragment.GuildLeadFragment;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.net.XApi;

public class GuildLeadPresenter extends BasePresenter<GuildLeadFragment> {

    private GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    public void createGuild(String name) {
        GuildCreateReqBean bean = new GuildCreateReqBean();
        bean.setUnionName(name);
        put(mApi.createGuild(bean)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(b -> getV().onCreateGuildSuccess(b),
                        e -> ToastUtils.showShort(e.getMessage())));
    }
}
