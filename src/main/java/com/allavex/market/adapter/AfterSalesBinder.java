/*
 * Binds an after-sales order row to two navigation targets. Tapping anywhere opens the order
 * details using the nested order's id, while the after-sales button opens the apply screen with
 * the whole bean.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.activity.AfterSalesApplyActivity;
import com.allavex.market.activity.OrderDetailsActivity;
import com.allavex.market.entity.AfterSalesBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class AfterSalesBinder extends LwItemBinder<AfterSalesBean>{

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_order_after_sales, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull AfterSalesBean item) {
        // A new listener is set on each bind and replaces the previous item's one, so a recycled
        // row opens the item it currently shows.
        holder.itemView.setOnClickListener(v -> OrderDetailsActivity.toOrderDetailsActivity(v.getContext(), item.getOrderBean().getOrderId()));
        holder.getView(R.id.tv_after_sales).setOnClickListener(v -> AfterSalesApplyActivity.toAfterSalesApplyActivity(v.getContext(), item));
    }

}
