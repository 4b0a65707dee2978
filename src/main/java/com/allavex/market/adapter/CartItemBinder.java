/*
 * Binds a cart row that holds its own nested goods list. One LwAdapter is created per CartBean and
 * cached in a map, so rebinding the same cart reuses its adapter and only refreshes the goods. The
 * first bind also sets spacing, a linear layout manager and non-nested scrolling on the inner
 * RecyclerView.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.allavex.market.R;
import com.allavex.market.entity.CartBean;
import com.allavex.market.widget.decoration.SpaceDividerDecoration;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartItemBinder extends LwItemBinder<CartBean> {

    private SpaceDividerDecoration mDecoration = new SpaceDividerDecoration(SizeUtils.dp2px(14));

    /**
     * Cache of inner adapters keyed by the cart bean. Entries are added on first bind and never
     * removed in this class.
     */
    private Map<CartBean, LwAdapter> mAdapterMap = new HashMap<>();

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_cart, parent, false);
    }

    private int count = 0;
    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull CartBean item) {
        bindRecyclerView((RecyclerView) holder.getView(R.id.rv_goods), item);
        Log.e("CartBinder===========", (++count) + "");
    }

    private void bindRecyclerView(RecyclerView view, CartBean item) {
        LwAdapter adapter = mAdapterMap.get(item);
        // On the cached path the adapter is reattached only if the recycled view holds a different
        // one. Its items are then replaced with the current goods list and redrawn.
        if (adapter != null) {
            if (view.getAdapter() != adapter) {
                view.setAdapter(adapter);
            }
            List dataList = adapter.getItems();
            adapter.getItems().clear();
            dataList.addAll(item.getGoodsList());
            adapter.notifyDataSetChanged();

            return;
        }

        Items items = new Items(item.getGoodsList());
        adapter = new LwAdapter(items);
        view.setAdapter(adapter);
        // The 14dp spacing is removed before it is added, so the spacing does not
        // stack on later binds.
        view.removeItemDecoration(mDecoration);
        view.addItemDecoration(mDecoration);
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setNestedScrollingEnabled(false);
        // Fixed size tells the inner list that item changes do not resize it, which lets it skip
        // some layout passes.
        view.setHasFixedSize(true);

        mAdapterMap.put(item, adapter);
    }

}
