/*
 * Inflates the market_item_logistics row for a logistics entry. onBind writes nothing and reads no
 * field of LogisticsBean, so the row shows only what the layout itself contains.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.LogisticsBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class LogisticsBinder extends LwItemBinder<LogisticsBean> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_logistics, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull LogisticsBean item) {
    }
}
