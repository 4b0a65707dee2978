package com.allavex.msg.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.msg.activity.InformActivity;
import com.allavex.msg.api.MsgApi;

public class InformPresenter extends BasePresenter<InformActivity>{

    private MsgApi mApi;
    /**
     * Every request asks for ten records.
     */
    private int mSize = 10;

    public InformPresenter() {
        mApi = NetWorkBase.getService(MsgApi.class);
    }

    /**
     * The page value is reused by loadingTransformer, pageFunction and the view so they agree.
     * Failures only toast the message and skip the view.
     */
    public void getInformList(int page) {
        put(mApi.getInformList(getPageManager().get(page), mSize)
                .compose(threadTransformer())
                .compose(loadingTransformer(page))
                .map(GenericPageBean::getRecords)
                .map(pageFunction(page))
                .subscribe(list -> {
                            getV().onGetInformListSuccess(list, page);
                        }, e -> {
                            ToastUtils.showShort(e.getMessage());
                        }
                ));
    }
}
