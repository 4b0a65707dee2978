/*
 * Drives GuildMemberActivity by fetching the current guild's member list page by page and by
 * removing a chosen set of members. Both calls read the guild id from UserStatusManager at call
 * time and hand their subscription to put. Failures are reported as a toast of the exception
 * message.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.GuildMemberActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.guild.entity.GuildKickMemberReqBean;
import com.allavex.guild.entity.GuildMemberInfoBean;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.main.manager.UserStatusManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GuildMemberPresenter extends BasePresenter<GuildMemberActivity> {
    private GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    /**
     * 获取公会成员列表
     */
    public void getGuildMemberList(int currentPage) {

        // Requests 10 members per page. getPageManager().get(currentPage) supplies the page value
        // sent to the server, and pageFunction(currentPage) processes the records before the view
        // gets them along with the same currentPage.
        put(mApi.getGuildMemberList(UserStatusManager.getGuildId(), getPageManager().get(currentPage), 10)
                .compose(threadTransformer())
                .compose(loadingTransformer(currentPage))
                .map(GenericPageBean::getRecords)
                .map(pageFunction(currentPage))
                .subscribe(items -> {
                    getV().getGuildMemberListSuccess(items, currentPage);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }

    /**
     * 把成员踢出工会
     */
    public void kickOut(Set<GuildMemberInfoBean> members) {
        GuildKickMemberReqBean guildKickMemberReqBean = new GuildKickMemberReqBean();
        guildKickMemberReqBean.setUnionId(UserStatusManager.getGuildId());
        // Collects each member's union member id in iteration order; an empty set still sends a
        // request with an empty id list.
        List<Long> ids = new ArrayList<>();
        for (GuildMemberInfoBean member : members) {
            ids.add(member.getUnionMemberId());
        }
        guildKickMemberReqBean.setMemberIdSet(ids);
        put(mApi.kickOutMember(guildKickMemberReqBean)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(resultBean -> {
                    // The view is told about the original set only when the server reports
                    // success; otherwise a fixed failure toast is shown and the view is left as it
                    // was.
                    if (resultBean.isResult()) {
                        getV().onKickMembers(members);
                    } else {
                        ToastUtils.showShort("踢出成员失败");
                    }
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));

    }
}
