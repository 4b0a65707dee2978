package com.allavex.find.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.find.activity.ActDetailActivity;
import com.allavex.find.api.ActivitiesApi;
import com.allavex.find.entity.ApplyActReqBean;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;

/**
 * Loads and applies for a single activity. The personal and guild variants call separate endpoints
 * but report to the same view callbacks.
 */
public class ActDetailPresenter extends BasePresenter<ActDetailActivity> {

    private ActivitiesApi mApi = NetWorkBase.getService(ActivitiesApi.class);

    public void getPersonalActDetail(long id) {
        put(mApi.getPersonalActDetail(id)
                .compose(loadingTransformer())
                .compose(threadTransformer())
                .subscribe(
                        bean -> getV().onGetDetailSuccess(bean),
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }

    /**
     * Same flow as getPersonalActDetail. Both results arrive in onGetDetailSuccess.
     */
    public void getGuildActDetail(long id) {
        put(mApi.getGuildActDetail(id)
                .compose(loadingTransformer())
                .compose(threadTransformer())
                .subscribe(
                        bean -> getV().onGetDetailSuccess(bean),
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }

    /**
     * Only personalActivityId is set on the request; applyGuildAct sets unionActivityId instead.
     */
    public void applyPersonalAct(long id) {
        ApplyActReqBean req = new ApplyActReqBean();
        req.setPersonalActivityId(id);
        put(mApi.applyPersonalAct(req)
                .compose(loadingTransformer())
                .compose(threadTransformer())
                .subscribe(
                        resultBean -> getV().onApplySuccess(),
                        throwable -> ToastUtils.showShort(throwable.getMessage())
                )
        );
    }

    public void applyGuildAct(long id) {
        ApplyActReqBean req = new ApplyActReqBean();
        req.setUnionActivityId(id);
        put(mApi.applyGuildAct(req)
                .compose(loadingTransformer())
                .compose(threadTransformer())
                .subscribe(
                        resultBean -> getV().onApplySuccess(),
                        throwable -> {
                            // Only the guild leader may apply: show a tip popup instead of a toast
                            if ("只能由会长申请报名".equals(throwable.getMessage())) {
                                // The match uses equals, so the server text must be identical. A
                                // null message or any other wording falls through to the toast.
                                getV().showTipPopup();
                            } else {
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        }
                )
        );
    }
}
