/*
 * Inflates the half-width goods layout. On bind it only sets a tap that opens goods details for
 * the bean's spu id; it fills no text or image fields.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.activity.GoodsDetailsActivity;
import com.allavex.market.entity.GoodsBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class GoodsBinderHalf extends LwItemBinder<GoodsBean> {

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return layoutInflater.inflate(R.layout.market_item_goods_half, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GoodsBean goods) {
        holder.getView().getContext();
        // The lambda captures the goods of this bind, so a recycled row opens what it shows now.
        holder.itemView.setOnClickListener(v ->
                GoodsDetailsActivity.toGoodsDetailsActivity(v.getContext(), goods.getSpuId()));
    }
}
