/*
 * Renders one cart goods line in the order confirmation list. On each bind it fills the name, the
 * unit price to two decimals, a spec text, the quantity and a thumbnail from the CartGoodsBean.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.allavex.market.R;
import com.allavex.market.entity.CartGoodsBean;
import com.allavex.market.util.Utils;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class ConfirmOrderGoodsBinder extends LwItemBinder<CartGoodsBean> {

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return layoutInflater.inflate(R.layout.market_item_goods_confirm_order, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull CartGoodsBean goods) {
        // Glide is scoped to the item view's context.
        Context c = holder.itemView.getContext();
        holder.setText(R.id.tv_goods_desc, goods.getSpuName());
        holder.setText(R.id.tv_goods_price, Utils.formatMoney(goods.getSkuPrice(), 2));
        // Attribute value and size name are joined by one space, so "Red" and "XL" become "Red
        // XL". A null part prints as "null" through string concatenation.
        holder.setText(R.id.tv_goods_spec, goods.getAttrValue() +" "+ goods.getSizeName());
        // A quantity of 3 shows as "x3".
        holder.setText(R.id.tv_goods_num, "x" + goods.getQuantity());
        // Utils' holder options are applied before the image is placed in iv_goods_pic.
        Glide.with(c)
                .load(goods.getImgUrl())
                .apply(Utils.getHolderOptions())
                .into((ImageView) holder.getView(R.id.iv_goods_pic));
    }
}
