package com.allavex.market.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.activity.MyAgentActivity;
import com.allavex.market.api.GoodsApi;
import com.blankj.utilcode.util.ToastUtils;

/**
 * The goods the user is agent for.
 */
public class MyAgentPresenter extends BasePresenter<MyAgentActivity> {
    private GoodsApi mApi = NetWorkBase.getService(GoodsApi.class);

    /** Mode 1 loads the first page and 2 the next one, 10 per page. */
    public void getAgentList(int mode) {
        put(mApi.getAgentGoods(getPageManager().get(mode), 10)
                .compose(threadTransformer())
                .compose(loadingTransformer(mode))
                .map(GenericPageBean::getRecords)
                .map(pageFunction(mode))
                .subscribe(list -> getV().onGetAgentList(list, mode), e -> ToastUtils.showShort(e.getMessage())));
    }
}
