/*
 * Hosts the transaction password screens. initData puts ChangePwdFragment into fl_content when
 * UserStatusManager reports a password exists, and otherwise puts SetPwdFragment there. There is
 * no presenter, so newP returns null.
 */
package com.allavex.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.allavex.base.IPresent;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.user.R;
import com.allavex.user.fragment.ChangePwdFragment;
import com.allavex.user.fragment.SetPwdFragment;

public class TransactionPwdActivity extends BaseActivity {

    @Override
    public void initData() {
        if (UserStatusManager.isHasPassword()) {
            //如果用户已经设置过密码
            setContentView(new ChangePwdFragment());
        }else {
            //如果用户未设置过密码
            setContentView(new SetPwdFragment());
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    //替换当前的Fragment
    public void setContentView(Fragment fragment){
        // replace removes whatever fragment is in fl_content, so calling this again swaps screens
        // instead of stacking them. No back-stack entry is added, so Back leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,fragment).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_transaction_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public IPresent newP() {
        return null;
    }
}
