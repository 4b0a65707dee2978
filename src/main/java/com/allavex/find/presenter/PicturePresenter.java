package com.allavex.find.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.find.api.FindApi;
import com.allavex.find.fragment.PictureFragment;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;

/**
 * List requests all use mSize, 10, per page, with the page mapped through getPageManager.
 */
public class PicturePresenter extends BasePresenter<PictureFragment> {

    private FindApi mApi = NetWorkBase.getService(FindApi.class);
    private int mSize = 10;

    /**
     * Types 0 to 3 are handled. The id is read only for type 2, which is goods, and type 3, which
     * is shop. Any other type sends no request and never calls the view back.
     */
    public void getDataByType(int type, long id, int page) {
        switch (type) {
            case 0:
                getPictureList(page);
                break;
            case 1:
                getPictureCollectionList(page);
                break;
            case 2:
                getGoodsPictureList(id, page);
                break;
            case 3:
                getShopPictureList(id, page);
                break;
        }
    }

    private void getPictureList(int page) {
        put(mApi.getPictureList(getPageManager().get(page), mSize)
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

    private void getPictureCollectionList(int page) {
        put(mApi.getPictureCollectionList(getPageManager().get(page), mSize)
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

    /**
     * The id is sent ahead of the page values, and the result goes to the same
     * onGetDataListSuccess as the other lists.
     */
    private void getShopPictureList(long id, int page) {
        put(mApi.getShopPictureList(id, getPageManager().get(page), mSize)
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

    private void getGoodsPictureList(long id, int page) {
        put(mApi.getGoodsPictureList(id, getPageManager().get(page), mSize)
                .compose(threadTransformer())
                .compose(loadingTransformer(page))
                .map(GenericPageBean::getRecords)
                .map(pageFunction(page))
                .subscribe(
                        list -> {
                            getV().onGetDataListSuccess(list, page);
                        },
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }
}
