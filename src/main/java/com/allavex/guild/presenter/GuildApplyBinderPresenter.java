/*
 * Sends a guild leader's decision on one join application and reports the server result to
 * GuildApplyBinder, a list item binder, rather than to an activity or fragment.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.adapter.GuildApplyBinder;
import com.allavex.guild.api.GuildApi;
import com.allavex.guild.entity.GuildDealApplyReqBean;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.net.XApi;

public class GuildApplyBinderPresenter extends BasePresenter<GuildApplyBinder> {

    private GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    public void dealWithApply(boolean pass, long unionApplyId) {
        GuildDealApplyReqBean bean = new GuildDealApplyReqBean();
        bean.setUnionApplyId(unionApplyId);
        // true sends "SUCCEEDED" and false sends "FAILED"; no other result value is produced.
        if (pass) {
            bean.setApplyResult("SUCCEEDED");
        } else {
            bean.setApplyResult("FAILED");
        }
        // The guild id is read from UserStatusManager at each call, not cached.
        bean.setUnionId(UserStatusManager.getGuildId());
        put(mApi.dealWithApply(bean)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(b -> getV().onDealWithApplySuccess(b),
                        e -> ToastUtils.showShort(e.getMessage())));
    }
}
