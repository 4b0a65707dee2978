/*
 * Renders one selectable property chip. It builds a TextView in code instead of inflating a
 * layout. CheckBinder holds the SingleCheckHelper that tracks which chip is selected. onBind
 * registers each chip with that helper, and check and unCheck switch the chip between a red
 * highlight and a grey resting look.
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
import com.allavex.market.entity.GoodsPropsBean;
import com.allavex.market.util.checker.SingleCheckHelper;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class GoodsPropsBinder extends CheckBinder<GoodsPropsBean, SingleCheckHelper> {

    public GoodsPropsBinder(@NonNull SingleCheckHelper checkHelper) {
        super(checkHelper);
    }

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // The chip has a minimum width of 72dp, 12sp text, 10dp side padding, centred content and
        // a fixed 20dp height.
        Context context = parent.getContext();
        TextView tvProp = new TextView(context);
        tvProp.setMinWidth(SizeUtils.dp2px(72));
        tvProp.setTextSize(12);
        int paddingH = SizeUtils.dp2px(10);
        int paddingV = SizeUtils.dp2px(6);
        tvProp.setPadding(paddingH, 0, paddingH, 0);
        tvProp.setGravity(Gravity.CENTER);
        tvProp.setHeight(SizeUtils.dp2px(20));
        return tvProp;
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GoodsPropsBean goodsProps) {
        // The cast holds because getView always returns a TextView.
        TextView view = (TextView) holder.getView();
        view.setText(goodsProps.getValue());
        // The text is set first, and then the chip is handed to the helper on every bind, since
        // holders are recycled between property values.
        mCheckHelper.bind(goodsProps, holder, holder.itemView);
    }

    @Override
    protected Class<GoodsPropsBean> provideClass() {
        return GoodsPropsBean.class;
    }

    @Override
    protected void check(GoodsPropsBean data, LwViewHolder holder) {
        Context c = holder.itemView.getContext();
        ((TextView) holder.itemView).setTextColor(c.getResources().getColor(R.color.market_red_fc1e2e));
        holder.getView().setBackgroundResource(R.drawable.market_rect_solid_33fc1e2e_radius10);
    }

    @Override
    protected void unCheck(GoodsPropsBean data, LwViewHolder holder) {
        Context c = holder.itemView.getContext();
        ((TextView) holder.itemView).setTextColor(c.getResources().getColor(R.color.market_black_262122));
        holder.getView().setBackgroundResource(R.drawable.market_rect_solid_f5f5f5_radius10);
    }
}
