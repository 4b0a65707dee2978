package com.allavex.find.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.find.adapter.ActivitiesBinder;
import com.allavex.find.api.ActivitiesApi;
import com.allavex.find.entity.ApplyActReqBean;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;

/**
 * The same apply calls as ActDetailPresenter, but results go to ActivitiesBinder. Keep the two in
 * step when apply rules change.
 */
public class ActivitiesBinderPresenter extends BasePresenter<ActivitiesBinder> {

    private ActivitiesApi mApi = NetWorkBase.getService(ActivitiesApi.class);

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
                                // Exact equals match: a null message or any other wording falls
                                // back to the toast.
                                getV().showTipPopup();
                            } else {
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        }
                )
        );
    }
}
