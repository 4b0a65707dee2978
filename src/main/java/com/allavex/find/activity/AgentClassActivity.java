/*
 * Screen that shows a single ArticleFragment, created with argument 4, in the fl_agent_class
 * container; it has no presenter and loads no data itself.
 */
package com.allavex.find.activity;

import android.os.Bundle;

import com.allavex.base.IPresent;
import com.allavex.find.R;
import com.allavex.find.fragment.ArticleFragment;
import com.allavex.main.base.BaseActivity;

public class AgentClassActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.find_activity_agent_class;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // replace leaves one fragment in the container even when the activity is recreated with
        // saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_agent_class,
                ArticleFragment.getInstance(4)).commit();
    }

    @Override
    public IPresent newP() {
        return null;
    }
}
