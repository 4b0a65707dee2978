/*
 * Renders an order summary row from the OrderBean wrapped in an OrderCollectionBean. It shows the
 * item count, the total and the carriage, and a tap opens order details by order id.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.activity.OrderDetailsActivity;
import com.allavex.market.entity.OrderBean;
import com.allavex.market.entity.OrderCollectionBean;
import com.allavex.market.util.Utils;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

import java.util.Locale;

public class GoodsCollectionBinder extends LwItemBinder<OrderCollectionBean> {

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return layoutInflater.inflate(R.layout.market_item_goods_collection, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull OrderCollectionBean goods) {
        // getDetails must return a list, because its size is taken directly.
        OrderBean orderBean = goods.getOrderBean();
        // Locale.CHINA fixes the number formatting. For an order with 3 details, %d prints 3. The
        // total is formatted as money and the carriage as a number, both to two decimals.
        holder.setText(R.id.tv_summary, String.format(Locale.CHINA, "共%d件商品 合计：%s（含运费%s元）元",
                orderBean.getDetails().size(), Utils.formatMoney(orderBean.getTotalAmount(), 2),
                Utils.formatNum(orderBean.getCarriage(), 2)));
        // The listener captures the order id read during this bind.
        holder.itemView.setOnClickListener(v ->
                OrderDetailsActivity.toOrderDetailsActivity(v.getContext(), orderBean.getOrderId()));
    }
}
