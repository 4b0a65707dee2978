/*
 * Loads one activity's brief info and its paged ranking for GuildActRankActivity. Results go to
 * the activity's success callbacks, and any error is shown as a toast with the exception message.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.GuildActRankActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.net.XApi;

public class GuildActRankPresenter extends BasePresenter<GuildActRankActivity> {

    GuildApi mApi = NetWorkBase.getService(GuildApi.class);

    public void getGuildActBriefInfo(long actId) {
        put(mApi.getGuildActBriefInfo(actId)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> getV().onGetGuildActBriefInfoSuccess(bean),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * The page number is converted through getPageManager().get before the request, and each page
     * holds 20 rows. doFinally hides loading on success, error or disposal. The records are pulled
     * out of the page wrapper and passed through pageFunction(page), while the unconverted page is
     * handed back to the view.
     */
    public void getGuildActRankList(long actId, int page) {
        put(mApi.getGuildActRankList(actId, getPageManager().get(page), 20)
                .compose(threadTransformer())
                .doFinally(hideLoadingAction())
                .map(GenericPageBean::getRecords)
                .map(pageFunction(page))
                .subscribe(list -> getV().onGetGuildActRankListSuccess(list, page),
                        e -> ToastUtils.showShort(e.getMessage())));
    }
}
