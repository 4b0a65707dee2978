package com.allavex.market.fragment;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * A conversation list that uses EaseConversationListFragment unchanged and adds no behaviour of
 * its own.
 */
public class ChatListFragment extends EaseConversationListFragment {
}
