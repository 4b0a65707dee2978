/*
 * Keeps GoodsBinderFill's binding, tag spans and presenter, but inflates the category goods layout
 * instead.
 */
package com.allavex.market.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavex.market.R;

public class GoodsBinderCategory extends GoodsBinderFill {

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View itemView = layoutInflater.inflate(R.layout.market_item_goods_category, parent, false);
        TextView tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
        // The flag is OR-ed in, so existing paint flags stay set. Doing this at inflation means
        // every recycled row keeps the strike-through without work in onBind.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        return itemView;
    }
}
