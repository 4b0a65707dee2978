/*
 * Binds a shop header row in the cart and ties its checkbox to all goods under it through a shared
 * MultiCheckHelper. Checking the shop puts all of its goods into the cart's selected collection
 * and checks them through the adapter. Unchecking removes and unchecks them. Each path posts a
 * CheckEvent on RxBus, and tapping the row opens the shop page.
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
import com.allavex.market.activity.ShopIndexActivity;
import com.allavex.market.entity.CartBean;
import com.allavex.market.entity.CartGoodsBean;
import com.allavex.market.event.CheckEvent;
import com.allavex.market.util.Utils;
import com.allavex.market.util.checker.MultiCheckHelper;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.rxbus.RxBus;

public class CartShopBinder extends CheckBinder<CartBean, MultiCheckHelper> {

    public CartShopBinder(@NonNull MultiCheckHelper checkHelper) {
        super(checkHelper);
    }

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_cart_shop, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull CartBean item) {
        Context context = holder.itemView.getContext();
        mCheckHelper.bind(item, holder, R.id.cb_select);
        holder.setText(R.id.tv_shop_name, item.getShopName());
        Glide.with(context)
                .load(item.getShopImg())
                .apply(Utils.getHolderOptions().circleCrop())
                .into((ImageView) holder.getView(R.id.iv_avatar));

        holder.itemView.setOnClickListener(v -> ShopIndexActivity.toShopIndexActivity(context, item.getShopId()));
    }

    @Override
    protected void check(CartBean item, LwViewHolder holder) {
        holder.setChecked(R.id.cb_select, true);
    }

    @Override
    protected void unCheck(CartBean item, LwViewHolder holder) {
        holder.setChecked(R.id.cb_select, false);
    }

    @Override
    protected void onSelect(CartBean item, LwViewHolder holder, boolean itemViewSelected) {
        // When itemViewSelected is true the shop itself was selected, and the selection is spread
        // down to its goods before CheckEvent(2) is posted.
        if (itemViewSelected) {
            item.getSelectedGoods().addAll(item.getGoodsList());
            mCheckHelper.checkAll(item.getGoodsList(), getAdapter());
            RxBus.getInstance().post(new CheckEvent(2));
            holder.itemView.post(() -> {
            });
        } else {
            // removeAll drops the goods of this shop from the selected collection. The helper is
            // then asked to uncheck the CartGoodsBean rows of that list in the adapter.
            item.getSelectedGoods().removeAll(item.getGoodsList());
            mCheckHelper.unCheckAll(getAdapter(), CartGoodsBean.class, item.getGoodsList());
            RxBus.getInstance().post(new CheckEvent(3));
            holder.itemView.post(() -> {
            });
        }
    }

    @Override
    protected Class<CartBean> provideClass() {
        return CartBean.class;
    }

}
