/*
 * Binds one message-center navigation entry, made of an icon, an unread-count badge, a title and a
 * detail line. A click on the row is handed to the entry's own Jumper.
 */
package com.allavex.msg.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.msg.R;
import com.allavex.msg.entity.MsgNavigationBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

/**
 * 消息中心，导航的ItemBinder
 */
public class MsgNavigationBinder extends LwItemBinder<MsgNavigationBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.msg_item_main, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull MsgNavigationBean bean) {
        Context mContext = holder.itemView.getContext();
        // The bean's resource id must name a drawable, since it is resolved here through
        // ContextCompat.
        holder.setImageDrawable(R.id.iv_icon, ContextCompat.getDrawable(mContext, bean.getResId()));

        // Both branches set visibility because rows are reused: an amount above 0 shows the count,
        // and 0 or a negative amount hides the badge with GONE.
        if (bean.getAmount() > 0) {
            holder.getView(R.id.tv_amount).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_amount, String.valueOf(bean.getAmount()));
        } else {
            holder.getView(R.id.tv_amount).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_detail, bean.getDetail());
        // The click delegates to the bean's Jumper and passes the row's context and the bean
        // itself.
        holder.itemView.setOnClickListener(v -> {
            bean.getJumper().jump(mContext, bean);
        });
    }
}
