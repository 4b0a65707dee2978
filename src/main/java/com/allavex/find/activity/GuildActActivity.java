/*
 * Hosts the guild activities list: one fragment from ActivitiesFragment.getGuildInstance, placed
 * in cl_content of a layout shared with PersonalActActivity. No presenter.
 */
package com.allavex.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.allavex.base.IPresent;
import com.allavex.find.R;
import com.allavex.find.fragment.ActivitiesFragment;
import com.allavex.main.base.BaseActivity;

public class GuildActActivity extends BaseActivity {

    public static void toGuildActActivity(Context context) {
        Intent intent = new Intent(context, GuildActActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_activity_activities;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On recreation, the fragment manager restores the fragment added earlier. Adding only on
        // a fresh start keeps a single copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.cl_content,
                    ActivitiesFragment.getGuildInstance()).commit();
        }
    }

    @Override
    public IPresent newP() {
        return null;
    }
}
