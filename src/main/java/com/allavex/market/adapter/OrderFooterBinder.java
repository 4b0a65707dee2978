/*
 * Fills the action footer under each order in the order list. A tap on the footer opens the
 * order's details, and the two buttons get labels chosen by the order status.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.activity.OrderDetailsActivity;
import com.allavex.market.entity.OrderFooterBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class OrderFooterBinder extends LwItemBinder<OrderFooterBean> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_order_completed_footer, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull OrderFooterBean item) {
        Context context = holder.itemView.getContext();
        // The order id is read only on tap, from the footer's order bean.
        holder.itemView.setOnClickListener(v ->
                OrderDetailsActivity.toOrderDetailsActivity(v.getContext(), item.getOrderBean().getOrderId()));
        // recycled views may still have the button hidden from a closed order
        holder.getView(R.id.tv_positive).setVisibility(View.VISIBLE);
        // This is a string switch, so the status must be non-null. WAITPAY gives cancel and
        // pay-now, COMPLETE gives delete and buy-again, and CLOSE gives delete and hides the
        // positive button. Any other status sets no text, so both buttons keep whatever text the
        // view already had.
        switch (item.getOrderBean().getOrderStatus()) {
            case "WAITPAY":
                holder.setText(R.id.tv_negative, "取消订单");
                holder.setText(R.id.tv_positive, "立即支付");
                break;
            case "CLOSE":
                holder.setText(R.id.tv_negative, "删除订单");
                holder.getView(R.id.tv_positive).setVisibility(View.GONE);
                break;
            case "COMPLETE":
                holder.setText(R.id.tv_negative, "删除订单");
                holder.setText(R.id.tv_positive, "再来一单");
                break;
        }
    }
}
