/*
 * Validates a new wallet password and its confirmation, then sends a set-password request for
 * SetPwdFragment. Unlike the reset flow, no verification code is involved.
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
import com.allavex.user.fragment.SetPwdFragment;

public class SetPwdPresenter extends BasePresenter<SetPwdFragment> {

    private PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    /**
     * Stops at the first failing check with its own toast: empty new password, empty confirmation,
     * either one shorter than six characters, then a mismatch. isEmpty treats null as empty, so
     * length() never sees null.
     */
    public void setPassword(String newPsw, String comfirPsw){
        if (TextUtils.isEmpty(newPsw)){
            ToastUtils.showShort(R.string.user_input_new_pwd);
            return;
        }
        if (TextUtils.isEmpty(comfirPsw)){
            ToastUtils.showShort(R.string.user_confirm_input_new_pwd);
            return;
        }
        if (newPsw.length() < 6 || comfirPsw.length() < 6){
            ToastUtils.showShort(R.string.user_input_six_num_pwd);
            return;
        }
        if (!TextUtils.equals(newPsw, comfirPsw)){
            ToastUtils.showShort(R.string.user_pwd_no_same);
            return;
        }
        // Only the password and confirmation are set on the request. On success the toast is shown
        // before the fragment is told.
        PasswordReqBean bean = new PasswordReqBean();
        bean.setPassword(newPsw);
        bean.setConfirmPassword(comfirPsw);
        put(mApi.setPassword(bean)
                .compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(it ->{
                    ToastUtils.showShort(R.string.user_set_pwd_success);
                    getV().onSetPasswordSuccess();
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

}
