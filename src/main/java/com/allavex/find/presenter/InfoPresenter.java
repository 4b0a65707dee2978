package com.allavex.find.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.find.api.FindApi;
import com.allavex.find.fragment.InfoFragment;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;

/**
 * Types 0 and 1 only. The page size is mSize, 10, and the page goes through getPageManager.
 */
public class InfoPresenter extends BasePresenter<InfoFragment> {

    private FindApi mApi = NetWorkBase.getService(FindApi.class);
    private int mSize = 10;

    /**
     * Any type other than 0 or 1 sends no request and never calls the view back.
     */
    public void getDataByType(int type,  int page) {
        switch (type) {
            case 0:
                getInfoList(page);
                break;
            case 1:
                getInfoCollectionList(page);
                break;
        }
    }

    private void getInfoList(int page) {
        put(mApi.getInfoList(getPageManager().get(page), mSize)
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

    private void getInfoCollectionList(int page) {
        put(mApi.getInfoCollectionList(getPageManager().get(page), mSize)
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
