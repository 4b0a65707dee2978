/*
 * Checks an old password and a new one entered twice, then sends all three in a PasswordReqBean to
 * the update endpoint. The fragment is notified only on success.
 */
package com.allavex.user.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.net.LwBaseBean;
import com.allavex.net.XApi;
import com.allavex.user.R;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.PasswordReqBean;
import com.allavex.user.fragment.ChangePwdFragment;

public class ChangePwdPresenter extends BasePresenter<ChangePwdFragment> {

    private PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    public void changePassword(
            String oldPassword,
            String newPassword,
            String confirmPassword) {
        // Each field is checked for emptiness before any length check, so an empty field gets its
        // own message instead of the length message.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showShort(R.string.user_input_old_pwd);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort(R.string.user_input_new_pwd);
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showShort(R.string.user_confirm_input_new_pwd);
            return;
        }
        // 判断密码长度
        if (oldPassword.length() < 6 || newPassword.length() < 6 || confirmPassword.length() < 6) {
            // Example: old "123456" with new "12345" fails here because 5 < 6, even though the old
            // password is long enough.
            ToastUtils.showShort(R.string.user_input_six_num_pwd);
            return;
        }
        // 判断两次密码是否相同
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            // This runs only after the length check, so "1234567" against "7654321" passes the
            // length check and fails here.
            ToastUtils.showShort(R.string.user_pwd_no_same);
            return;
        }
        PasswordReqBean reqBean = new PasswordReqBean();
        reqBean.setOldPassword(oldPassword);
        reqBean.setNewPassword(newPassword);
        reqBean.setConfirmPassword(confirmPassword);
        // The request carries all three values, including the confirmation already checked equal
        // above.
        put(mApi.updatePassword(reqBean)
                .compose(XApi.<LwBaseBean>getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(resp -> getV().onChangePasswordSuccess()
                        , throwable -> ToastUtils.showShort(throwable.getMessage())));
    }
}
