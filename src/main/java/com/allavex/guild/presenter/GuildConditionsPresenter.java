/*
 * Reads and saves a guild's join rules for GuildConditionsActivity. Both calls target the guild id
 * captured when the presenter was created, and both report to the activity or toast the error.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.GuildConditionsActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.guild.entity.GuildConditionsBean;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;

public class GuildConditionsPresenter extends BasePresenter<GuildConditionsActivity> {

    private GuildApi mApi = NetWorkBase.getService(GuildApi.class);
    private long mGuildId = UserStatusManager.getGuildId();

    public void getConditions() {
        put(mApi.getGuildConditions(mGuildId)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(b -> getV().onGetConditionsSuccess(b),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * switchStatus is inverted into allowJoin, so true means joining is closed; for example (true,
     * false, true, 60) sends allowJoin false, needVerify false, needCondition true and
     * conditionConsume 60. The duration is sent as conditionConsume unchanged.
     */
    public void setConditions(boolean switchStatus, boolean verify,
                              boolean condition, long duration) {
        GuildConditionsBean bean = new GuildConditionsBean();
        bean.setAllowJoin(!switchStatus);
        bean.setNeedVerify(verify);
        bean.setNeedCondition(condition);
        bean.setConditionConsume(duration);
        bean.setUnionId(mGuildId);
        put(mApi.setGuildConditions(bean)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(b -> getV().onSetConditionsSuccess(b),
                        e -> ToastUtils.showShort(e.getMessage())));
    }
}
