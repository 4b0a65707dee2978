/*
 * Drives the password-reset screen: it requests a wallet verification code, then validates the
 * code and both new password fields before sending a reset request. Each request passes through
 * the scheduler, API and loading transformers and is handed to put. Results come back to
 * ResetPwdFragment through its callbacks.
 */
package com.allavex.user.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.net.XApi;
import com.allavex.user.R;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.PasswordReqBean;
import com.allavex.user.fragment.ResetPwdFragment;

public class ResetPwdPresenter extends BasePresenter<ResetPwdFragment> {

    private PersonApi mPersonApi = NetWorkBase.getService(PersonApi.class);

    public void getVerifyCode(){
        put(mPersonApi.getWalletVerifyCode()
                .compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(it->{
                    getV().onGetVerifyCodeSuccess();
                }, throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                    // The fragment is told after the toast, so a code request reaches the fragment
                    // whether it succeeds or fails.
                    getV().onGetVerifyCodeFailure();
                }));
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: empty code, empty
     * new password, empty confirmation, length, then match. Because isEmpty is true for null,
     * length() is only reached with non-null strings.
     */
    public void resetPassword(String verifyCode, String newPsw, String comfirPsw){
        if (TextUtils.isEmpty(verifyCode)){
            ToastUtils.showShort(R.string.user_input_verify_code);
            return;
        }
        if (TextUtils.isEmpty(newPsw)){
            ToastUtils.showShort(R.string.user_input_new_pwd);
            return;
        }
        if (TextUtils.isEmpty(comfirPsw)){
            ToastUtils.showShort(R.string.user_confirm_input_new_pwd);
            return;
        }
        // Either field under six characters fails. For example, "12345" with "123456" is rejected
        // here, before the mismatch check.
        if (newPsw.length() < 6 || comfirPsw.length() < 6){
            ToastUtils.showShort(R.string.user_input_six_num_pwd);
            return;
        }
        if (!TextUtils.equals(newPsw, comfirPsw)){
            ToastUtils.showShort(R.string.user_pwd_no_same);
            return;
        }
        // The code, new password and confirmation all go into the request. A failed reset shows
        // only a toast and does not call the fragment.
        PasswordReqBean bean = new PasswordReqBean();
        bean.setCode(verifyCode);
        bean.setNewPassword(newPsw);
        bean.setConfirmPassword(comfirPsw);
        put(mPersonApi.findPassword(bean)
                .compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(it ->{
                    getV().onResetPasswordSuccess();
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

}
