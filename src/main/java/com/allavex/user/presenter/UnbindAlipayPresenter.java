/*
 * Unbinds the user's Alipay account after a verification-code step. getVerifyCode requests a code
 * and reports the result to UnbindAlipayActivity, and unbindAlipay submits the entered code. Both
 * requests pass through the scheduler, API and loading transformers and are handed to put.
 */
package com.allavex.user.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.net.XApi;
import com.allavex.user.R;
import com.allavex.user.activity.UnbindAlipayActivity;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.BindAlipayReqBean;

public class UnbindAlipayPresenter extends BasePresenter<UnbindAlipayActivity> {

    private PersonApi mPersonApi = NetWorkBase.getService(PersonApi.class);

    public void getVerifyCode(){
        put(mPersonApi.getWalletVerifyCode()
                .compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(it->{
                    getV().onGetVerifyCodeSuccess();
                }, throwable -> {
                    // The activity is notified before the toast, so the activity hears about both
                    // outcomes of the code request.
                    getV().onGetVerifyCodeFailed();
                    ToastUtils.showShort(throwable.getMessage());
                }));
    }

    public void unbindAlipay(String verifyCode){
        if (TextUtils.isEmpty(verifyCode)){
            ToastUtils.showShort(R.string.user_input_verify_code);
            return;
        }
        // Only the code is filled in; the other two BindAlipayReqBean arguments are passed as
        // null. A failed unbind shows a toast only.
        BindAlipayReqBean bean = new BindAlipayReqBean(null, null, verifyCode);
        put(mPersonApi.unbindAlipayAccount(bean)
                .compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(it -> getV().onUnbindAlipaySuccess(),
                        throwable -> ToastUtils.showShort(throwable.getMessage())));
    }
}
