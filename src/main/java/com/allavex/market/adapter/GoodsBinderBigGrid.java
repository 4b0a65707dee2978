/*
 * Renders a goods cell in the large grid through the GridGoodsView inside it. It sets the name, a
 * reward string to two decimals and a Glide image. Tapping the cell opens goods details for the
 * bean's spu id. GoodsBinderSmallGrid extends this class and replaces both of its methods.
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
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class GoodsBinderBigGrid extends LwItemBinder<GoodsBean> {

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return layoutInflater.inflate(R.layout.market_item_goods_grid_big, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GoodsBean goods) {
        Context c = holder.getView().getContext();
        // The compound view exposes its own text, reward and image children, so values are set on
        // those children rather than through holder ids.
        GridGoodsView gridGoodsView = holder.getView(R.id.grid_goods);
        gridGoodsView.getText().setText(goods.getSpuName());
        // The reward is formatted to two decimals and then inserted into the market_format_reward
        // string resource.
        gridGoodsView.getTvReward().setText(c.getResources().getString(R.string.market_format_reward, Utils.formatMoney(goods.getAmountReward(), 2)));
        // Unlike the small grid, this load applies no placeholder options.
        Glide.with(c)
                .load(goods.getImgUrl())
                .into(gridGoodsView.getImg());
        // The listener is reset on every bind, so a recycled cell opens the goods it currently
        // shows.
        holder.itemView.setOnClickListener(v ->
                GoodsDetailsActivity.toGoodsDetailsActivity(v.getContext(), goods.getSpuId()));
    }
}
