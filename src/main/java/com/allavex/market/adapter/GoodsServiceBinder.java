/*
 * Shows one goods service entry as a row inflated from market_item_goods_service, with the service
 * name and its description written into two text views on each bind.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.GoodsServiceBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class GoodsServiceBinder extends LwItemBinder<GoodsServiceBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_goods_service, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GoodsServiceBean item) {
        // Both fields are set on every bind, so a recycled row never keeps the text of the service
        // it showed before.
        holder.setText(R.id.tv_name, item.getServiceName());
        holder.setText(R.id.tv_details, item.getServiceDesc());
    }
}
