/*
 * Builds each share-board cell in code as an ImgTextView and fills it with the share target's icon
 * resource and name.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.allavex.market.entity.ShareBoardBean;
import com.allavex.market.widget.view.ImgTextView;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class ShareBoardBinder extends LwItemBinder<ShareBoardBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Cell setup: 14dp between icon and label, 12sp label text, full parent width and content
        // height, contents centered.
        ImgTextView iv = new ImgTextView(parent.getContext());
        iv.setGap(SizeUtils.dp2px(14));
        iv.getText().setTextSize(12);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        iv.setGravity(Gravity.CENTER);
        return iv;
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull ShareBoardBean item) {
        // The cast holds because getView above always builds an ImgTextView. If getView inflated
        // anything else, this cast would fail.
        ImgTextView itv = ((ImgTextView) holder.itemView);
        itv.getImg().setImageResource(item.getResId());
        itv.getText().setText(item.getName());
    }
}
