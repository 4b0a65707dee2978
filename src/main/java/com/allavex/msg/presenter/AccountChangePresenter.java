package com.allavex.msg.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.msg.activity.AccountChangeActivity;
import com.allavex.msg.api.MsgApi;

public class AccountChangePresenter extends BasePresenter<AccountChangeActivity> {

    private MsgApi mApi;
    /**
     * Records requested per page.
     */
    private int mSize = 10;

    public AccountChangePresenter() {
        mApi = NetWorkBase.getService(MsgApi.class);
    }

    /**
     * The same page number drives the request, the loading indicator, pageFunction and the view
     * callback. On error only a toast is shown and the view is not called.
     */
    public void getAccountChangeList(int page) {
        put(mApi.getAccountChangeList(getPageManager().get(page), mSize)
                .compose(threadTransformer())
                .compose(loadingTransformer(page))
                .map(GenericPageBean::getRecords)
                .map(pageFunction(page))
                .subscribe(list -> {
                            getV().onGetAccountChangeListSuccess(list, page);
                        }, e -> {
                            ToastUtils.showShort(e.getMessage());
                        }
                ));
    }
}
