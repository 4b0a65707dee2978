package com.allavex.msg.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.msg.activity.MsgCenterActivity;
import com.allavex.msg.api.MsgApi;
import com.allavex.msg.entity.MsgCenterBean;

public class MsgCenterPresenter extends BasePresenter<MsgCenterActivity> {

    private MsgApi mApi;

    public MsgCenterPresenter() {
        mApi = NetWorkBase.getService(MsgApi.class);
    }

    public void getMsgCenterInfo() {
        put(mApi.getMsgCountList()
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(list -> {
                    // Slot 0 holds the INFORM unread count and slot 1 the ACCOUNT_CHANGE count. A
                    // type absent from the list leaves its slot at 0.
                    int[] msgCountArr = new int[2];
                    // Other message types are ignored. If a type repeats, its last entry wins.
                    for (MsgCenterBean msgCenterBean : list) {
                        switch (msgCenterBean.getMessageType()) {
                            case "INFORM":
                                msgCountArr[0] = msgCenterBean.getUnreadCount();
                                break;
                            case "ACCOUNT_CHANGE":
                                msgCountArr[1] = msgCenterBean.getUnreadCount();
                            default:
                                break;
                        }
                    }
                    // Sent even for an empty list, giving two zeros.
                    getV().onGetMsgCountListSuccess(msgCountArr);
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                }));
    }

}
