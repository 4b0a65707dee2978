/*
 * Binds one cart goods row and keeps three pieces of state in step: the MultiCheckHelper's checked
 * set, the owning CartBean's selected-goods list, and the shop row bound by CartShopBinder. The
 * helper calls check and unCheck, which tick the box and add or remove the goods in its cart.
 * onSelect then compares the selected count with the cart's total to check or uncheck the whole
 * shop. The quantity field writes straight back into the bean through a text watcher.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.allavex.market.R;
import com.allavex.market.activity.GoodsDetailsActivity;
import com.allavex.market.entity.CartBean;
import com.allavex.market.entity.CartGoodsBean;
import com.allavex.market.event.CheckEvent;
import com.allavex.market.util.Utils;
import com.allavex.market.util.checker.MultiCheckHelper;
import com.allavex.market.widget.view.NumEditView;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.rxbus.RxBus;

public class CartGoodsBinder extends CheckBinder<CartGoodsBean, MultiCheckHelper> {

    public CartGoodsBinder(@NonNull MultiCheckHelper checkHelper) {
        super(checkHelper);
    }

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_goods_cart, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull CartGoodsBean item) {
        mCheckHelper.bind(item, holder, R.id.cb_select);
        Context context = holder.itemView.getContext();

        holder.setText(R.id.tv_goods_desc, item.getSpuName());
        holder.setText(R.id.tv_goods_price, Utils.formatMoney(item.getSkuPrice(), 2));

        Glide.with(context)
                .load(item.getImgUrl())
                .apply(Utils.getHolderOptions())
                .into((ImageView) holder.getView(R.id.iv_goods_pic));

        NumEditView numEditView = holder.getView(R.id.view_num_edit);
        bindNumEdit(numEditView.getEtNum(), item);
        holder.itemView.setOnClickListener(v -> GoodsDetailsActivity.toGoodsDetailsActivity(context, item.getSpuId()));
    }

    private void bindNumEdit(EditText etNum, final CartGoodsBean item) {
        // The watcher from the row's previous bind is kept in the EditText's tag. Removing it
        // stops a recycled field from writing quantities into the goods it showed before.
        TextWatcher oldWatcher = (TextWatcher) etNum.getTag();

        if (oldWatcher != null) {
            etNum.removeTextChangedListener(oldWatcher);
            etNum.setTag(null);
        }

        TextWatcher newWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is skipped, so clearing the text to type a new number keeps the
                // last quantity in the bean.
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                item.setQuantity(Integer.valueOf(s.toString()));
            }
        };

        // The watcher is attached before setText, so the initial text also passes through
        // afterTextChanged and writes the same quantity back, for example 3 in and 3 out.
        etNum.addTextChangedListener(newWatcher);
        etNum.setTag(newWatcher);

        etNum.setText(String.valueOf(item.getQuantity()));
    }

    @Override
    protected void check(CartGoodsBean item, LwViewHolder holder) {
        holder.setChecked(R.id.cb_select, true);
        item.getCartBean().getSelectedGoods().add(item);
    }

    @Override
    protected void unCheck(CartGoodsBean item, LwViewHolder holder) {
        holder.setChecked(R.id.cb_select, false);
        item.getCartBean().getSelectedGoods().remove(item);
    }

    @Override
    protected void onSelect(CartGoodsBean item, LwViewHolder holder, boolean itemViewSelected) {
        if (itemViewSelected) {
            CartBean cartBean = item.getCartBean();

            // Example: in a cart with 3 goods whose third one becomes selected, the sizes give 3
            // == 3. The shop is then added to the helper as checked and the whole list is redrawn.
            if (cartBean.getSelectedGoods().size() == cartBean.getGoodsList().size()) {
                mCheckHelper.add(cartBean);
                getAdapter().notifyDataSetChanged();
                RxBus.getInstance().post(new CheckEvent(2));
            }
        } else {
            RxBus.getInstance().post(new CheckEvent(3));
            CartBean cartBean = item.getCartBean();
            // Only the step down from full selection removes the shop's check, for example 2 of 3
            // after one goods is unchecked. Lower counts leave the shop as it is.
            if (cartBean.getSelectedGoods().size() == cartBean.getGoodsList().size() - 1) {
                mCheckHelper.remove(cartBean);
                getAdapter().notifyDataSetChanged();
            }
        }
    }


    @Override
    protected Class<CartGoodsBean> provideClass() {
        return CartGoodsBean.class;
    }
}
