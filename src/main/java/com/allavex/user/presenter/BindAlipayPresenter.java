/*
 * Binds an Alipay account in two steps: getVerifyCode asks for a wallet verification code, then
 * bindAlipay checks the three inputs and sends them in a BindAlipayReqBean. Both requests pass
 * through the scheduler, API and loading transformers and are registered with put(). Results go
 * back to the BindAlipayActivity view.
 */
package com.allavex.user.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.net.LwBaseBean;
import com.allavex.net.XApi;
import com.allavex.user.R;
import com.allavex.user.activity.BindAlipayActivity;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.BindAlipayReqBean;

public class BindAlipayPresenter extends BasePresenter<BindAlipayActivity> {
    PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    public void getVerifyCode() {
        put(mApi.getWalletVerifyCode()
                .compose(XApi.<LwBaseBean>getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(lwBaseBean -> getV().onGetVerifyCodeSuccess(), throwable -> {
                    // On failure the view's onGetVerifyCodeFialed runs before the toast, unlike
                    // bindAlipay, whose error path only toasts.
                    getV().onGetVerifyCodeFialed();
                    ToastUtils.showShort(throwable.getMessage());
                }));
    }

    public void bindAlipay(String verifyCode, String alipayAccount, String alipayName) {
        // The checks run in the order code, account, name. The first one that is null or empty
        // shows its own toast and returns before any request.
        if(TextUtils.isEmpty(verifyCode)){
            ToastUtils.showShort(R.string.user_input_verify_code);
            return;
        }
        if (TextUtils.isEmpty(alipayAccount)) {
            ToastUtils.showShort(R.string.user_input_alipay_account);
            return;
        }
        if (TextUtils.isEmpty(alipayName)) {
            ToastUtils.showShort(R.string.user_input_alipay_id);
            return;
        }
        // The constructor takes account, name, code, which differs from this method's parameter
        // order.
        BindAlipayReqBean bean = new BindAlipayReqBean(alipayAccount, alipayName, verifyCode);
        put(mApi.bindAlipayAccount(bean)
                .compose(XApi.<LwBaseBean>getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(lwBaseBean -> {
                    getV().onBindAlipaySuccess();
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }
}
