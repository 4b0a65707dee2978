/*
 * Shows the reward detail layout with a RewardDetailPresenter attached. View setup and data
 * loading are empty, and initEvent adds nothing beyond the base class, so the screen is just its
 * layout.
 */
package com.allavex.user.activity;

import android.os.Bundle;

import com.allavex.main.base.BaseActivity;
import com.allavex.user.R;
import com.allavex.user.presenter.RewardDetailPresenter;

public class RewardDetailActivity extends BaseActivity<RewardDetailPresenter> {


    @Override
    public int getLayoutId() {
        return R.layout.user_activity_reward_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {
        super.initEvent();

    }

    @Override
    public RewardDetailPresenter newP() {
        return new RewardDetailPresenter();
    }

    @Override
    public void initData() {

    }
}
