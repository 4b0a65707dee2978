/*
 * Shows a sale item as a large picture with the shop's logo and name. Both images are loaded with
 * Glide from the item's URLs.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allavex.market.R;
import com.allavex.market.entity.SaleObjectBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class SalePicBinder extends LwItemBinder<SaleObjectBean> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_sale_pic, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull SaleObjectBean item) {
        Context context = holder.itemView.getContext();
        Glide.with(context).load(item.getImgUrl()).into((ImageView) holder.getView(R.id.iv_pic));
        // Only the logo request adds circleCrop, so the shop avatar is drawn round while the main
        // picture is loaded with default options.
        Glide.with(context).load(item.getShopLogoUrl()).apply(new RequestOptions().circleCrop()).into((ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_shop, item.getShopName());
    }
}
