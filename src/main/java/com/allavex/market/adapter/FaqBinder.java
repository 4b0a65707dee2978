/*
 * Renders one FAQ row by putting the FaqBean's question into the inflated FAQ layout. No click
 * handling is set here.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.FaqBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class FaqBinder extends LwItemBinder<FaqBean> {

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return layoutInflater.inflate(R.layout.market_item_faq, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull FaqBean faq) {
        // getQuestion is the only value this row reads from the bean.
        holder.setText(R.id.tv_question, faq.getQuestion());
    }
}
