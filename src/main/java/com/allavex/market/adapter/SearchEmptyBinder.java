/*
 * Shows the empty-search-result row from market_item_search_empty. onBind reads nothing from the
 * EmptyBean item, so every instance looks the same and the row's content comes entirely from the
 * layout.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.EmptyBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class SearchEmptyBinder extends LwItemBinder<EmptyBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_search_empty, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull EmptyBean item) {
    }
}
