/*
 * Shows the receiver's contact card in the market_receiver_msg_with_elevation layout: the phone
 * number as is, and the name and address each behind a fixed Chinese label.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.ReceiverBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class ReceiverMsgBinder extends LwItemBinder<ReceiverBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_receiver_msg_with_elevation, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull ReceiverBean item) {
        holder.setText(R.id.tv_phone_num, item.getMobile());
        // Prefixes are joined by string concatenation, so a null contact or address shows as the
        // text "null" after its label.
        holder.setText(R.id.tv_receiver_name, "收货人：" + item.getContact());
        holder.setText(R.id.tv_address, "收货地址：" + item.getAreaAddress());
    }
}
