package com.allavex.find.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.find.api.FindApi;
import com.allavex.find.entity.MarketingBean;
import com.allavex.find.fragment.ArticleFragment;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;

public class ArticlePresenter extends BasePresenter<ArticleFragment> {

    /**
     * Every list request in this class asks for mSize records per page.
     */
    private FindApi mApi = NetWorkBase.getService(FindApi.class);
    private int mSize = 10;

    /**
     * Types 0 to 4 are handled. The id is read only for type 2, which is goods, and type 3, which
     * is shop. Any other type sends no request and never calls the view back.
     */
    public void getDataByType(int type, long id, int page) {
        switch (type) {
            case 0:
                getArticleList(page);
                break;
            case 1:
                getArticleCollectionList(page);
                break;
            case 2:
                getGoodsArticleList(id, page);
                break;
            case 3:
                getShopArticleList(id, page);
                break;
            case 4:
                getAgentCourseList(page);
                break;
        }
    }

    /**
     * The result records pass through pageFunction(page) before the view gets them together with
     * the same page number.
     */
    private void getArticleList(int page) {
        put(mApi.getArticleList(getPageManager().get(page), mSize)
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

    private void getArticleCollectionList(int page) {
        put(mApi.getArticleCollectionList(getPageManager().get(page), mSize)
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

    private void getShopArticleList(long id, int page) {
        put(mApi.getShopArticleList(id, getPageManager().get(page), mSize)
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

    private void getGoodsArticleList(long id, int page) {
        put(mApi.getGoodsArticleList(id, getPageManager().get(page), mSize)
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

    /**
     * The only list here that changes its records before delivery.
     */
    private void getAgentCourseList(int page) {
        put(mApi.getAgentCourseList(getPageManager().get(page), mSize)
                .compose(threadTransformer())
                .compose(loadingTransformer(page))
                .map(GenericPageBean::getRecords)
                .map(pageFunction(page))
                .map(list -> {
                    // Runs after pageFunction and flags every bean in place as an agent course. An
                    // empty list passes through unchanged.
                    for (MarketingBean bean : list) {
                        bean.setAgentCourse(true);
                    }
                    return list;
                })
                .subscribe(
                        list -> getV().onGetDataListSuccess(list, page),
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }
}
