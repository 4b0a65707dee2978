/*
 * Renders a compact goods card with a name, a fixed-label reward, an image with placeholder
 * options, and a tap that opens goods details by spu id.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.allavex.market.R;
import com.allavex.market.activity.GoodsDetailsActivity;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.util.Utils;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class GoodsBinderGuessLike extends LwItemBinder<GoodsBean> {

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return layoutInflater.inflate(R.layout.market_item_goods_guess_like, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GoodsBean goods) {
        holder.setText(R.id.tv_name, goods.getSpuName());
        // The reward is formatted to one decimal after a fixed label and a space.
        holder.setText(R.id.tv_reward, "最高奖 " + Utils.formatMoney(goods.getAmountReward(), 1));
        Glide.with(holder.itemView.getContext())
                .load(goods.getImgUrl())
                .apply(Utils.getHolderOptions())
                .into((ImageView) holder.getView(R.id.iv_goods_pic));
        // The listener is replaced on every bind, so a recycled card opens its current goods.
        holder.itemView.setOnClickListener(view -> GoodsDetailsActivity.toGoodsDetailsActivity(view.getContext(), goods.getSpuId()));
    }
}
