/*
 * Supplies a layout and a PersonalActivitiesRankPresenter to the base activity and nothing else.
 * initData and initView do no work, so no data is requested and no view is set up here.
 */
package com.allavex.guild.activity;

import android.os.Bundle;

import com.allavex.guild.R;
import com.allavex.guild.presenter.PersonalActivitiesRankPresenter;
import com.allavex.main.base.BaseActivity;

public class PersonalActivitiesRankActivity extends BaseActivity<PersonalActivitiesRankPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_personal_activities_rank;
    }

    @Override
    public PersonalActivitiesRankPresenter newP() {
        return new PersonalActivitiesRankPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
