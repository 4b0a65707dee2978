/*
 * Shows picture URLs as thumbnails loaded by Glide. Each has a delete button that removes that URL
 * from the adapter's own item list and redraws the whole list.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.allavex.market.R;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class PicBinder extends LwItemBinder<String> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_pic, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull String item) {
        Glide.with(holder.itemView.getContext()).load(item).into((ImageView) holder.getView(R.id.iv_pic));
        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            // List.remove(Object) drops the first equal string, so if the same URL appears twice,
            // the earlier copy goes first. The list must allow removal.
            getAdapter().getItems().remove(item);
            getAdapter().notifyDataSetChanged();
        });
    }
}
