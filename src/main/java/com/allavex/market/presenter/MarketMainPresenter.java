/*
 * Feeds the market home fragment: the index data, a paged goods list, a fixed grid of shortcut
 * entries, and a helper that trims a list to its first entries. Requests go through
 * threadTransformer and loadingTransformer and are registered with put; errors are shown as short
 * toasts. createImgTextList builds ten entries, each an icon and a label plus either a target
 * activity class, some of them looked up through RouterServices, or a lambda that gets a context
 * and opens the page itself.
 */
package com.allavex.market.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.R;
import com.allavex.market.activity.MyAgentActivity;
import com.allavex.market.activity.MyOrderActivity;
import com.allavex.market.activity.SimpleH5Activity;
import com.allavex.market.api.IndexApi;
import com.allavex.market.entity.ImgTextBean;
import com.allavex.market.fragment.MarketMainFragment;
import com.allavex.router.RouterServices;

import java.util.ArrayList;
import java.util.List;

public class MarketMainPresenter extends BasePresenter<MarketMainFragment> {

    private final String TAG = "MarketMainPresenter";
    private IndexApi mApi;

    public MarketMainPresenter() {
        mApi = NetWorkBase.getService(IndexApi.class);
    }

    @SuppressLint("CheckResult")
    public void getIndexData() {
        put(
                mApi
                        .getIndexData()
                        .compose(threadTransformer())
                        .compose(loadingTransformer())
                        .subscribe(
                                t -> getV().onGetDataSuccess(t),
                                t -> ToastUtils.showShort(t.getMessage())
                        )
        );
    }

    @SuppressLint("CheckResult")
    public void getGoodsList(int mode) {
        // Page index comes from getPageManager().get(mode) and the page size is 10; the page
        // wrapper is reduced to its records before pageFunction sees it, and the mode travels on
        // to onGetGoods.
        put(
                mApi.getGoodsList(getPageManager().get(mode), 10)
                        .compose(threadTransformer())
                        .compose(loadingTransformer())
                        .map(GenericPageBean::getRecords)
                        .map(pageFunction(mode))
                        .subscribe(
                                list -> getV().onGetGoods(list, mode),
                                e -> ToastUtils.showShort(e.getMessage())
                        )
        );
    }

    /**
     * 创建二级导航列表
     */
    public List<ImgTextBean> createImgTextList() {
        // Entries are added in a fixed order. Web entries open SimpleH5Activity with their own
        // title and URL; the others carry an activity class or an order-list opener.
        List<ImgTextBean> list = new ArrayList<>();
        list.add(new ImgTextBean(R.mipmap.mail_fill, "新手必看", (context, bean) -> SimpleH5Activity.toSimpleH5Activity(context, "新手必看", "http://web.example/#/newuser")));
        list.add(new ImgTextBean(R.mipmap.live_fill, "代理课堂", RouterServices.sFindRouter.getAgentClassActivityClass()));
        list.add(new ImgTextBean(R.mipmap.personal_ranking, "个人排行", RouterServices.sGuildRouter.getPersonalRankActivityClass()));
        list.add(new ImgTextBean(R.mipmap.guild_ranking, "公会排行", RouterServices.sGuildRouter.getGuildRankActivityClass()));
        list.add(new ImgTextBean(R.mipmap.activity_fill, "公告", (context, bean) -> SimpleH5Activity.toSimpleH5Activity(context, "公告", "http://web.example/#/notice?saleArticleId=7")));
        list.add(new ImgTextBean(R.mipmap.home_agent, "我的代理", MyAgentActivity.class));
        list.add(new ImgTextBean(R.mipmap.createtask_fill, "全部订单", (context, bean) -> MyOrderActivity.toMyOrderActivity(context, "")));
        list.add(new ImgTextBean(R.mipmap.personal_activity, "个人活动", RouterServices.sFindRouter.getPersonalActivitiesClass()));
        list.add(new ImgTextBean(R.mipmap.guild_activity, "公会活动", RouterServices.sFindRouter.getGuildActivitiesClass()));
        list.add(new ImgTextBean(R.mipmap.home_wallet, "钱包", RouterServices.sUserRouter.getMyWalletActivityClass()));
        return list;
    }

    /**
     * 截取list前若干条内容
     *
     * @param sub 截取多少本list
     * @param <T> list生成类型
     * @return 生成截取后的list
     */
    public <T> List<T> subTopList(List<T> ori, int sub) {
        // Returns a subList view backed by ori when ori is longer than sub, otherwise ori itself.
        // With 12 items and sub 10 the result is a view of the first 10; with 5 items it is the
        // same list object. A negative sub makes subList throw IndexOutOfBoundsException.
        return ori.size() > sub ? ori.subList(0, sub) : ori;
    }
}
