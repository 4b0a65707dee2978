package com.allavex.find.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.find.api.ActivitiesApi;
import com.allavex.find.fragment.ActivitiesFragment;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;

public class ActivitiesPresenter extends BasePresenter<ActivitiesFragment> {

    private ActivitiesApi mApi = NetWorkBase.getService(ActivitiesApi.class);

    /**
     * Type must be "personal" or "guild". Any other value sends no request and never calls the
     * view back. A null type throws NullPointerException from the string switch.
     */
    public void getDataByType(String type, int page) {
        switch (type) {
            case "personal":
                getPersonalActivitiesList(page);
                break;
            case "guild":
                getGuildActivitiesList(page);
                break;
        }
    }

    private void getPersonalActivitiesList(int page) {
        // Page size is fixed at 10. The page number goes through getPageManager before the
        // request, and the same page is echoed back to the view with the list.
        put(mApi.getPersonalActivitiesList(getPageManager().get(page), 10)
                .compose(threadTransformer())
                .compose(loadingTransformer(page))
                .map(GenericPageBean::getRecords)
                .map(pageFunction(page))
                .subscribe(
                        list -> getV().onGetDataListSuccess(list, page),
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }

    private void getGuildActivitiesList(int page) {
        put(mApi.getGuildActivitiesList(getPageManager().get(page), 10)
                .compose(threadTransformer())
                .compose(loadingTransformer(page))
                .map(GenericPageBean::getRecords)
                .map(pageFunction(page))
                .subscribe(
                        list -> getV().onGetDataListSuccess(list, page),
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }
}
