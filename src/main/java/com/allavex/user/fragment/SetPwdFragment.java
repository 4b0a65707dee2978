/*
 * Lets a user who has no password set one by entering it twice. The confirm button passes both
 * trimmed texts to the presenter. On success the fragment records that the user now has a
 * password, then closes the host activity.
 */
package com.allavex.user.fragment;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.main.base.BaseFragment;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.user.R;
import com.allavex.user.R2;
import com.allavex.user.presenter.SetPwdPresenter;

/**
 * 设置密码
 */
public class SetPwdFragment extends BaseFragment<SetPwdPresenter> {
    @BindView(R2.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R2.id.et_confirm_pwd)
    EditText mEtConfirmPwd;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_set_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public SetPwdPresenter newP() {
        return new SetPwdPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public void onSetPasswordSuccess() {
        // The flag is recorded before the activity closes, so it is already stored when this
        // screen goes away.
        UserStatusManager.saveHasPassword(true);
        hostActivity.finish();
    }

    @OnClick(R2.id.btn_confirm)
    public void onViewClicked() {
        getP().setPassword(mEtNewPwd.getText().toString().trim(), mEtConfirmPwd.getText().toString().trim());
    }
}
