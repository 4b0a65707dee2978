/*
 * Binds one wallet menu row: the icon and text come from the item, and a tap passes the item and
 * the view's context to the item's jumper when it has one.
 */
package com.allavex.user.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.user.R;
import com.allavex.user.entity.UserNavigationBean;

public class MyWalletBinder extends LwItemBinder<UserNavigationBean> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.user_item_my_wallet, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull UserNavigationBean item) {
        holder.setImageResource(R.id.iv_icon, item.getRes());
        holder.setText(R.id.tv_text, item.getText());

        // The listener is reset to null when there is no jumper, because the holder may be reused
        // from a row that had one.
        if (item.getJumper() != null) {
            holder.itemView.setOnClickListener(v -> item.getJumper().jump(v.getContext(), item));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }
}
