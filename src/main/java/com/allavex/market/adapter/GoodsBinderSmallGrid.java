/*
 * Small-grid variant of GoodsBinderBigGrid. It replaces both getView and onBind, so none of the
 * parent's row code runs. It differs by using the small grid layout, the highest-reward string at
 * one decimal, and placeholder options on the image.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.allavex.market.R;
import com.allavex.market.activity.GoodsDetailsActivity;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.util.Utils;
import com.allavex.market.widget.view.GridGoodsView;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class GoodsBinderSmallGrid extends GoodsBinderBigGrid {

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return layoutInflater.inflate(R.layout.market_item_grid_goods_small, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GoodsBean goods) {
        Context c = holder.getView().getContext();
        // The text, reward and image are set through the GridGoodsView's children, as in the
        // parent.
        GridGoodsView gridGoodsView = holder.getView(R.id.grid_goods);
        gridGoodsView.getText().setText(goods.getSpuName());
        // The reward is formatted to one decimal and then inserted into
        // market_format_highest_reward.
        gridGoodsView.getTvReward().setText(c.getResources().getString(R.string.market_format_highest_reward,
                Utils.formatMoney(goods.getAmountReward(), 1)));
        Glide.with(c)
                .load(goods.getImgUrl())
                .apply(Utils.getHolderOptions())
                .into(gridGoodsView.getImg());
        // The listener is reset on each bind so the cell follows its current goods.
        holder.itemView.setOnClickListener(v ->
                GoodsDetailsActivity.toGoodsDetailsActivity(v.getContext(), goods.getSpuId()));
    }
}
