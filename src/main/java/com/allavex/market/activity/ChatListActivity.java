/*
 * Hosts a ChatListFragment in fl_container. It adds the fragment only when there is no saved
 * state, so a recreated activity keeps its restored fragment instead of gaining a duplicate.
 */
package com.allavex.market.activity;

import android.os.Bundle;

import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.allavex.market.R;
import com.allavex.market.fragment.ChatListFragment;

public class ChatListActivity extends EaseBaseActivity {
    private ChatListFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_activity_chat_list);
        mFragment = new ChatListFragment();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mFragment).commit();
        }
    }
}
