/*
 * Shows one picture tile in a RecyclerView list. The view is built in code rather than inflated,
 * and each bound Integer is handed to Glide, whose load(Integer) overload treats it as a drawable
 * resource id.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class AddPicBinder extends LwItemBinder<Integer>{

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageView iv = new ImageView(parent.getContext());
        // The 63dp edge is converted to pixels, so the square tile has the same physical size at
        // every screen density.
        int expectSize = SizeUtils.dp2px(63);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(expectSize, expectSize);
        iv.setLayoutParams(params);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull Integer item) {
        Glide.with(holder.itemView.getContext())
                .load(item)
                .into((ImageView) holder.itemView);
    }
}
