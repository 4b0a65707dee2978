// Stand-in for Hyphenate's EaseUI chat kit: a plain chat page naming the peer (argument "userId")
// and the attach menu items; no messages are sent (there is no chat service here).
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseChatFragment extends Fragment {
    /** Attach menu: the names and the icons of its items. */
    protected int[] itemStrings = {};
    protected int[] itemdrawables = {};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView peer = new TextView(inflater.getContext());
        peer.setTag("peer");
        peer.setText(getArguments() == null ? null : getArguments().getString("userId"));
        root.addView(peer);
        for (int i = 0; i < itemStrings.length; i++) {
            TextView item = new TextView(inflater.getContext());
            item.setText(itemStrings[i]);
            item.setCompoundDrawablesWithIntrinsicBounds(i < itemdrawables.length ? itemdrawables[i] : 0, 0, 0, 0);
            root.addView(item);
        }
        return root;
    }
}
