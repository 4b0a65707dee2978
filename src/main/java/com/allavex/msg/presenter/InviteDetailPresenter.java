package com.allavex.msg.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.msg.activity.InviteDetailActivity;
import com.allavex.msg.api.MsgApi;

public class InviteDetailPresenter extends BasePresenter<InviteDetailActivity> {

    private MsgApi mApi;

    public InviteDetailPresenter() {
        mApi = NetWorkBase.getService(MsgApi.class);
    }

    /**
     * Not paged, so the no-argument loadingTransformer is used. On failure the throwable's message
     * is toasted and onGetInviteDetailSuccess is never called.
     */
    public void getInviteDetail(long inviteId){
        put(mApi.getInviteDetail(inviteId)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(
                        guildInviteRespBean -> {
                            getV().onGetInviteDetailSuccess(guildInviteRespBean);
                        },
                        throwable -> {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                ));

    }
}
