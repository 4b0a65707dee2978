/*
 * Renders a receiver address row whose selection checkbox is driven by a CheckHelper passed in
 * from outside. onBind hands the item and holder to that helper, which answers through check and
 * unCheck to tick or clear the box, and the name, phone and address texts come straight from the
 * bean.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.entity.ReceiverBean;
import com.allavex.market.util.checker.CheckHelper;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class AddressBinder extends ReceiverMsgBinder implements CheckHelper.Checker<ReceiverBean, LwViewHolder>{

    private CheckHelper mCheckHelper;

    public AddressBinder(CheckHelper checkHelper) {
        mCheckHelper = checkHelper;
    }

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_address, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull ReceiverBean item) {
        // The item and holder go to the helper before the texts are set, and the helper, not this
        // class, decides when check or unCheck run for this row.
        mCheckHelper.bind(item, holder);
        holder.setText(R.id.tv_receiver_name, item.getContact());
        holder.setText(R.id.tv_phone_num, item.getMobile());
        holder.setText(R.id.tv_address, item.getAreaAddress());
    }

    @Override
    public void check(ReceiverBean item, LwViewHolder holder) {
        holder.setChecked(R.id.cb_select, true);
    }

    @Override
    public void unCheck(ReceiverBean item, LwViewHolder holder) {
        holder.setChecked(R.id.cb_select, false);
    }
}
