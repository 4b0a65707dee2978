/*
 * Binds one record row: the record time is shown as year/month/day, and the record name and a type
 * icon are filled in. The value is the statement text, prefixed with + for ENTRY records and with
 * - for every other type, including null.
 */
package com.allavex.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.user.R;
import com.allavex.user.entity.CustomRecordBean;

public class RecordDetailBinder extends LwItemBinder<CustomRecordBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.user_item_detail, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull CustomRecordBean item) {
        Context mContext = holder.itemView.getContext();
        int year = item.getRecordTime().getYear();
        int month = item.getRecordTime().getMonthValue();
        int day = item.getRecordTime().getDayOfMonth();
        // %d adds no zero padding, so single-digit months and days print as one digit.
        String time = String.format("%d/%d/%d", year, month, day);

        holder.setText(R.id.tv_detail_time, time);
        holder.setText(R.id.tv_detail_item_name, item.getRecord());
        holder.setImageDrawable(R.id.iv_detail_icon, getStatusIcon(mContext, item.getRecordType()));

        if (TextUtils.equals(item.getRecordType(), "ENTRY")) {
            // The value text is the statement string itself, not a parsed number; only ENTRY rows
            // mark the value view as selected.
            holder.setText(R.id.tv_detail_value, "+" + item.getStatement());
            holder.getView(R.id.tv_detail_value).setSelected(true);
        } else {
            holder.setText(R.id.tv_detail_value, "-" + item.getStatement());
            holder.getView(R.id.tv_detail_value).setSelected(false);
        }
    }

    private Drawable getStatusIcon(Context context, String type) {
        int iconId = 0;
        // A null type becomes "" because switching on a null String throws NullPointerException;
        // "" then matches no case.
        switch (type == null ? "" : type) {
            case "SHOPPING":
                iconId = R.mipmap.wallet_consumption;
                break;
            case "ENTRY":
                iconId = R.mipmap.wallet_account_entry;
                break;
            case "WITHDRAW":
                iconId = R.mipmap.zhifubao;
                break;
            case "RECHARGE":
                iconId = R.mipmap.wallet_arrival_account;
                break;
        }
        // Unknown or null types return null, so the icon view gets no drawable and no lookup is
        // made with id 0.
        return iconId == 0 ? null : ContextCompat.getDrawable(context, iconId);
    }
}
