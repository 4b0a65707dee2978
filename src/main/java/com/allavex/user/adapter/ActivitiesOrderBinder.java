/*
 * Binds one activity-order row. The order number and the order time go into two text views, and
 * tapping the row shows the order id in a toast.
 */
package com.allavex.user.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.user.R;
import com.allavex.user.entity.ActivitiesOrderBean;

public class ActivitiesOrderBinder extends LwItemBinder<ActivitiesOrderBean> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.user_item_activities_order, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull ActivitiesOrderBean item) {
        String orderText = "订单编号：" + item.getOrderId();
        holder.setText(R.id.tv_order_text, orderText);

        // millis2String with no pattern uses TimeUtils' default format, so getOrderTime is read as
        // epoch milliseconds.
        String time = "下单时间：" + TimeUtils.millis2String(item.getOrderTime());
        holder.setText(R.id.tv_order_time, time);

        // The listener captures this item and is replaced on every bind, so a recycled row reports
        // its current order.
        holder.itemView.setOnClickListener(v -> ToastUtils.showShort("订单Id：" + String.valueOf(item.getOrderId())));
    }
}
