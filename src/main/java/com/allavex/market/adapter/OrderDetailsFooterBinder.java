/*
 * Fills the footer of the order details screen from an OrderBean. It shows carriage and total paid
 * amount as money, the trade number and creation time with fixed Chinese labels, and an optional
 * invoice block.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.OrderBean;
import com.allavex.market.util.Utils;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class OrderDetailsFooterBinder extends LwItemBinder<OrderBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_order_details_footer, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull OrderBean item) {
        Context context = holder.itemView.getContext();

        holder.setText(R.id.tv_carriage, Utils.formatMoney(item.getCarriage(), 2));
        holder.setText(R.id.tv_actual_pay_amount, Utils.formatMoney(item.getTotalAmount(), 2));
        // Labels are plain string prefixes. The creation-time label is instead written inside the
        // pattern handed to Utils.formatTime.
        holder.setText(R.id.tv_order_id, "订单编号：" + item.getOutTradeNo());
        holder.setText(R.id.tv_order_time, Utils.formatTime(item.getCreateTime(), "下单时间：yyyy-MM-dd  HH:mm:ss"));
        // A null title type means no invoice, and both invoice lines are hidden. Each branch sets
        // visibility explicitly, so a recycled footer never keeps the state from a previous order.
        if (item.getTitleType() == null) {
            holder.getView(R.id.tv_invoice_title).setVisibility(View.GONE);
            holder.getView(R.id.tv_invoice_content).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_invoice_title).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_invoice_content).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_invoice_title, "发票抬头：" + item.getTitleType());
            holder.setText(R.id.tv_invoice_content, "发票内容：" + item.getContentType());
        }
    }
}
