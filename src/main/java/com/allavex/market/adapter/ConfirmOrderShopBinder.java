/*
 * Renders the shop header row of the order confirmation list. It shows the CartBean's shop name
 * and loads its shop image through the shared image loader.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavex.market.R;
import com.allavex.market.entity.CartBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.util.imageloader.ImageLoaderUtils;

public class ConfirmOrderShopBinder extends LwItemBinder<CartBean> {

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return layoutInflater.inflate(R.layout.market_item_confirm_order_head, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull CartBean shop) {
        // The item view's context is passed to the image loader.
        Context c = holder.itemView.getContext();
        holder.setText(R.id.tv_shop_name, shop.getShopName());
        // The loader singleton is asked for its circle variant, which it draws into iv_avatar.
        ImageLoaderUtils.getInstance().loadCircleImage(c,
                (ImageView) holder.getView(R.id.iv_avatar), shop.getShopImg());
    }
}
