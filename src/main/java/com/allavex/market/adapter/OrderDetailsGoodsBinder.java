/*
 * Reuses the my-order goods row for the order details screen, with two differences: the rebate
 * line is hidden, and tapping a goods line opens that product's details instead of the order.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.allavex.market.R;
import com.allavex.market.activity.GoodsDetailsActivity;
import com.allavex.market.entity.OrderGoodsBean;
import com.allavex.market.util.Utils;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class OrderDetailsGoodsBinder extends MyOrderGoodsBinder {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.market_item_goods_my_order, parent, false);
        // The rebate view is hidden once, when the row is created. onBind here never touches it,
        // so it stays hidden through recycling.
        view.findViewById(R.id.tv_reward).setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull OrderGoodsBean item) {
        Context context = holder.itemView.getContext();
        holder.setText(R.id.tv_goods_desc, item.getSpuName());
        holder.setText(R.id.tv_goods_price, Utils.formatMoney(item.getSpuPrice(), 2));
        holder.setText(R.id.tv_goods_spec, item.getAttrValue() + " " + item.getSizeName());
        holder.setText(R.id.tv_goods_num, "x" + item.getQuantity());

        Glide.with(context).load(item.getImgUrl()).apply(Utils.getHolderOptions())
                .into((ImageView) holder.getView(R.id.iv_goods_pic));
        // Navigates by the goods spu id, so unlike the parent class this does not need the item's
        // order bean.
        holder.itemView.setOnClickListener(v ->
                GoodsDetailsActivity.toGoodsDetailsActivity(v.getContext(), item.getSpuId()));
    }
}
