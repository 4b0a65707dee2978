/*
 * Inflates the same cart goods layout as CartGoodsBinder but binds no data. Every view keeps the
 * values from the layout file, or those left by an earlier bind when the row is recycled.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.CartGoodsBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class CartBinder extends LwItemBinder<CartGoodsBean>{

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_goods_cart, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull CartGoodsBean item) {

    }
}
