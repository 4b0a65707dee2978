/*
 * Lets a user change the password by entering the old one, a new one and a confirmation. The
 * confirm button hands the three trimmed texts to the presenter, and onChangePasswordSuccess shows
 * a toast and closes the host activity. The forget link swaps this screen for ResetPwdFragment
 * instead.
 */
package com.allavex.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseFragment;
import com.allavex.user.R;
import com.allavex.user.R2;
import com.allavex.user.presenter.ChangePwdPresenter;

import java.util.Objects;

/**
 * 修改密码
 */
public class ChangePwdFragment extends BaseFragment<ChangePwdPresenter> {
    @BindView(R2.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R2.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R2.id.et_confirm_pwd)
    EditText mEtConfirmPwd;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_change_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R2.id.btn_confirm, R2.id.tv_forget_pwd})
    public void onViewClicked(View v) {
        // R ids in a library module are not compile-time constants, so the ids are compared with
        // if/else. The annotation uses R2 because it needs the constant form.
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            getP().changePassword(mEtOldPwd.getText().toString().trim(), mEtNewPwd.getText().toString().trim(),
                    mEtConfirmPwd.getText().toString().trim());
        } else if (id == R.id.tv_forget_pwd) {
            // The content container is replaced without adding to the back stack. requireNonNull
            // throws if the fragment is no longer attached to an activity.
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ResetPwdFragment()).commit();
        }
    }

    @Override
    public ChangePwdPresenter newP() {
        return new ChangePwdPresenter();
    }

    public void onChangePasswordSuccess() {
        ToastUtils.showShort(R.string.user_update_pwd_success);
        hostActivity.finish();
    }
}
