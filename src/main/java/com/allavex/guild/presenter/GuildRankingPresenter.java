/*
 * Loads the current guild's member ranking for GuildRankingFragment, one sorted page at a time,
 * and can build a fixed list of blank member beans.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.api.GuildApi;
import com.allavex.guild.entity.GuildMemberInfoBean;
import com.allavex.guild.fragment.GuildRankingFragment;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.main.manager.UserStatusManager;

import java.util.ArrayList;
import java.util.List;

public class GuildRankingPresenter extends BasePresenter<GuildRankingFragment> {
    private GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    /**
     * 获取公会排行列表
     *
     * @param sortType 排序类型
     */
    public void getGuildRankingList(String sortType, int currentPage) {
        // sortType is passed to the server unchanged together with 10 items per page. The guild id
        // is read at call time, and the processed records reach the view with the same
        // currentPage.
        put(mApi.getGuildRankingList(UserStatusManager.getGuildId(), sortType, getPageManager().get(currentPage), 10)
                .compose(threadTransformer())
                .compose(loadingTransformer(currentPage))
                .map(GenericPageBean::getRecords)
                .map(pageFunction(currentPage))
                .subscribe(items -> {
                    getV().getGuildRankingListSuccess(items, currentPage);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }

    /**
     * Returns a new list of 20 beans made with the no-argument constructor, with no fields set.
     */
    public List<GuildMemberInfoBean> createList() {
        List<GuildMemberInfoBean> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            GuildMemberInfoBean bean = new GuildMemberInfoBean();
            list.add(bean);
        }
        return list;
    }
}
