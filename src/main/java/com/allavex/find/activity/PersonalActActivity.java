/*
 * Counterpart of GuildActActivity. It places ActivitiesFragment.getPersonalInstance in cl_content
 * of the shared activities layout, with no presenter and no data loading.
 */
package com.allavex.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.allavex.base.IPresent;
import com.allavex.find.R;
import com.allavex.find.fragment.ActivitiesFragment;
import com.allavex.main.base.BaseActivity;

public class PersonalActActivity extends BaseActivity {

    public static void toPersonalActActivity(Context context) {
        Intent intent = new Intent(context, PersonalActActivity.class);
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
        // Adding only when there is no saved state avoids a second fragment on recreation, since
        // the fragment manager restores the first one itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.cl_content,
                    ActivitiesFragment.getPersonalInstance()).commit();
        }
    }

    @Override
    public IPresent newP() {
        return null;
    }
}
