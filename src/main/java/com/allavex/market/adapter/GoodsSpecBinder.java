/*
 * Renders each goods size as a compact, centered text chip built in code instead of a layout, and
 * ties it to a SingleCheckHelper handed in by the caller. onBind writes the size name and passes
 * the item, holder and row view to the helper. The check and unCheck overrides hold the two looks:
 * red text on a red-tinted background, or dark text on grey.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.allavex.market.R;
import com.allavex.market.entity.GoodsSpecBean;
import com.allavex.market.util.checker.SingleCheckHelper;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class GoodsSpecBinder extends CheckBinder<GoodsSpecBean, SingleCheckHelper> {
    public GoodsSpecBinder(@NonNull SingleCheckHelper checkHelper) {
        super(checkHelper);
    }

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Context context = parent.getContext();
        TextView tv = new TextView(context);
        // Sizes are converted from dp to pixels: chips are at least 72dp wide and 20dp tall, with
        // 10dp of side padding. TextView reads the text size 12 as sp.
        tv.setMinWidth(SizeUtils.dp2px(72));
        tv.setTextSize(12);
        int padH = SizeUtils.dp2px(10);
        int padV = SizeUtils.dp2px(6);
        tv.setPadding(padH, 0, padH, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setHeight(SizeUtils.dp2px(20));
        return tv;
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GoodsSpecBean item) {
        ((TextView) holder.getView()).setText(item.getSizeName());
        mCheckHelper.bind(item, holder, holder.itemView);
    }

    @Override
    protected void check(GoodsSpecBean item, LwViewHolder holder) {
        Context context = holder.itemView.getContext();
        ((TextView) holder.itemView).setTextColor(context.getResources().getColor(R.color.market_red_fc1e2e));
        holder.getView().setBackgroundResource(R.drawable.market_rect_solid_33fc1e2e_radius10);
    }

    @Override
    protected void unCheck(GoodsSpecBean item, LwViewHolder holder) {
        Context context = holder.itemView.getContext();
        ((TextView) holder.itemView).setTextColor(context.getResources().getColor(R.color.market_black_262122));
        holder.getView().setBackgroundResource(R.drawable.market_rect_solid_f5f5f5_radius10);
    }

    /**
     * Gives the CheckBinder base the concrete item class, which the generic parameter cannot
     * supply at runtime because of type erasure.
     */
    @Override
    protected Class<GoodsSpecBean> provideClass() {
        return GoodsSpecBean.class;
    }
}
