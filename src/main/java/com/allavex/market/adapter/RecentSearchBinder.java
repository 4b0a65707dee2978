/*
 * Lists recent search terms. Tapping a row posts a SearchEvent carrying that term on the shared
 * RxBus instance, and whatever code subscribes to that event runs the search.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.event.SearchEvent;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.rxbus.RxBus;

public class RecentSearchBinder extends LwItemBinder<String> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_recent_search, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull String item) {
        holder.setText(R.id.tv_recent_result, item);
        // Each bind replaces the row's listener, so a recycled row posts its current term, not an
        // old one.
        holder.getView().setOnClickListener(v -> RxBus.getInstance().post(new SearchEvent(item)));
    }
}
