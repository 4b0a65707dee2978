/*
 * Inflates the market_item_shop_pic layout for a shop picture URL. onBind is empty, so the URL
 * item is never read and the row shows only the layout's own content.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class ShopPicBinder extends LwItemBinder<String> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_shop_pic, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull String item) {

    }
}
