/*
 * Fills the header row of each order in the list with its trade number and a status label, and
 * makes the header open the order's details when tapped.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.activity.OrderDetailsActivity;
import com.allavex.market.entity.OrderBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class OrderHeadBinder extends LwItemBinder<OrderBean> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_order_head, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull OrderBean item) {
        holder.setText(R.id.tv_order_id, String.format("订单编号： %s", item.getOutTradeNo()));

        holder.itemView.setOnClickListener(v ->
                OrderDetailsActivity.toOrderDetailsActivity(v.getContext(), item.getOrderId()));
        holder.setText(R.id.tv_tips, getTips(item.getOrderStatus()));
    }

    /**
     * Maps a status code to a fixed Chinese label, for example WAITSEND to 待发货 and SALEAFTER to
     * 退货中. An unrecognised code returns an empty string, so the tips view goes blank. A null code
     * throws, because a string switch calls hashCode on it.
     */
    private String getTips(String orderStatus) {
        String s = "";
        switch (orderStatus) {
            case "WAITPAY":
                s = "等待买家付款";
                break;
            case "WAITSEND":
                s = "待发货";
                break;
            case "WAITRECEIVE":
                s = "已出库";
                break;
            case "COMPLETE":
                s = "交易完成";
                break;
            case "CLOSE":
                s = "交易关闭";
                break;
            case "SALEAFTER":
                s = "退货中";
                break;
        }
        return s;
    }
}
