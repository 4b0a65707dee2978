/*
 * Backs another user's index screen: it loads that user's brief info, sends a guild invite with a
 * state and the user's id, and loads the user's agent list page by page. Each request goes through
 * threadTransformer and loadingTransformer, is registered with put, and shows errors as short
 * toasts. createMockGoods builds placeholder goods without touching the network.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.activity.UserIndexActivity;
import com.allavex.market.api.UserApi;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.entity.InviteToGuildReqBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 他人主页
 */
public class OthersIndexPresenter extends BasePresenter<UserIndexActivity>{
    private UserApi mUserApi = NetWorkBase.getService(UserApi.class);

    /**
     * Returns count blank GoodsBean objects; zero or a negative count gives an empty list.
     */
    public List<GoodsBean> createMockGoods(int count){
        List<GoodsBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new GoodsBean());
        }
        return list;
    }

    /*
    *  获取用户个人的简要信息
    *
    * */
    public void  getUserBriefInfo(long id){
        put(mUserApi.getUserBriefInfo(id)
           .compose(threadTransformer())
           .compose(loadingTransformer())
           .subscribe(bean -> {
                   getV().onGetUserBriefInfoSuccess(bean);
                   },throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /*
    *  邀请用户
    *
    * */
    public void inviteToGuild(String state,long id){
        // The request carries the state string and the invited user's id exactly as given.
        InviteToGuildReqBean bean = new InviteToGuildReqBean();
        bean.setInviteState(state);
        bean.setInviteUserId(id);
        put(mUserApi.inviteToGuild(bean).
        compose(threadTransformer())
        .compose(loadingTransformer())
        .subscribe(bean1 ->  {
            getV().onInviteToGuild(bean1);
        },throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /*
    *  获取 同享的代理信息的
    * */
    public void getUserAgentList(long id,int pageNo){
        // pageNo is used as the mode key for getPageManager().get and pageFunction, as the other
        // presenters use mode, not as the page number itself; page size is 10.
        put(mUserApi.getUserAgentList(id,getPageManager().get(pageNo),10)
               .compose(threadTransformer())
               .compose(loadingTransformer())
                .map(GenericPageBean::getRecords)
                .map(pageFunction(pageNo))
                .subscribe(list -> getV().onGetUserAgentList(list,pageNo),throwable  -> ToastUtils.showShort(throwable.getMessage())));
    }

}
