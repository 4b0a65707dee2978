/*
 * Renders one goods parameter as a name and value pair in two text views.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.GoodsParamsBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class GoodsParamsBinder extends LwItemBinder<GoodsParamsBean> {

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return layoutInflater.inflate(R.layout.market_item_goods_params, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GoodsParamsBean goodsParams) {
        // The name and the detail text are copied straight from the bean without any formatting.
        holder.setText(R.id.tv_name, goodsParams.getParamName());
        holder.setText(R.id.tv_params, goodsParams.getParamDetail());
    }
}
