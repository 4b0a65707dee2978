/*
 * Binds each string item into the tv_text view of the withdraw-tips row layout.
 */
package com.allavex.user.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.user.R;

public class SimpleTextBinder extends LwItemBinder<String> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so that the list, not this binder, attaches the row to
        // its parent.
        return inflater.inflate(R.layout.user_include_withdraw_tips, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull String item) {
        holder.setText(R.id.tv_text, item);
    }
}
