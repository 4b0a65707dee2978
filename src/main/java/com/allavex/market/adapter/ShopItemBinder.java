/*
 * Fills a shop summary row with a round logo loaded through ImageLoaderUtils, the shop name, its
 * description and the count of goods on sale.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavex.market.R;
import com.allavex.market.entity.ShopBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.util.imageloader.ImageLoaderUtils;

public class ShopItemBinder extends LwItemBinder<ShopBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_shop_desc, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull ShopBean item) {
        Context context = holder.itemView.getContext();
        ImageLoaderUtils.getInstance().loadCircleImage(context, (ImageView)
                holder.getView(R.id.iv_avatar), item.getLogoUrl());
        holder.setText(R.id.tv_shop_name, item.getShopName());
        holder.setText(R.id.tv_shop_desc, item.getDescription());
        // The count is passed as the format argument of the market_format_num_in_sales string
        // resource, so the wording around the number lives in resources. A count of 12 fills that
        // resource's placeholder with 12.
        holder.setText(R.id.tv_in_sales, context.getResources().
                getString(R.string.market_format_num_in_sales, item.getSpuCount()));
    }
}
