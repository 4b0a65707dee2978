/*
 * Fills one goods line of an order in the my-orders list: name, price, spec, quantity, estimated
 * rebate and a Glide-loaded picture. Tapping the line opens that order's details page.
 * OrderDetailsGoodsBinder subclasses it and replaces both getView and onBind.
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
import com.allavex.market.activity.OrderDetailsActivity;
import com.allavex.market.entity.OrderGoodsBean;
import com.allavex.market.util.Utils;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class MyOrderGoodsBinder extends LwItemBinder<OrderGoodsBean> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_goods_my_order, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull OrderGoodsBean item) {
        Context context = holder.itemView.getContext();
        holder.setText(R.id.tv_goods_desc, item.getSpuName());
        holder.setText(R.id.tv_goods_price, Utils.formatMoney(item.getSpuPrice(), 2));
        // Spec joins attribute value and size with one space, so "Red" and "XL" give "Red XL". A
        // quantity of 3 shows as "x3".
        holder.setText(R.id.tv_goods_spec, item.getAttrValue() + " " + item.getSizeName());
        holder.setText(R.id.tv_goods_num, "x" + item.getQuantity());
        holder.setText(R.id.tv_reward, String.format("预计返利  %s", Utils.formatMoney(item.getRebateAmount(), 2)));

        Glide.with(context).load(item.getImgUrl()).apply(Utils.getHolderOptions())
                .into((ImageView) holder.getView(R.id.iv_goods_pic));
        // The order id is read from item.getOrderBean() only when the row is tapped, so each goods
        // item needs its parent order set by then.
        holder.itemView.setOnClickListener(v ->
                OrderDetailsActivity.toOrderDetailsActivity(v.getContext(), item.getOrderBean().getOrderId()));
    }
}
