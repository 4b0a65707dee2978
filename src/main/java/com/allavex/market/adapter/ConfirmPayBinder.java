/*
 * Renders one payment-method row for each Type value, and all the rows share one
 * SingleCheckHelper. The constructor registers how a row looks when it is checked or unchecked. It
 * also adds an interceptor that stops the not-enough-balance row from being checked. onBind hands
 * each row to the helper and then sets its label and tip text.
 */
package com.allavex.market.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.market.R;
import com.allavex.market.util.checker.CheckHelper;
import com.allavex.market.util.checker.SingleCheckHelper;
import com.allavex.market.util.checker.Stream;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class ConfirmPayBinder extends LwItemBinder<ConfirmPayBinder.Type> {

    /**
     * Each constant is one row. The three balance_ values share one label and differ only in their
     * tip text.
     */
    public enum Type {
        balance_enough,
        balance_not_enough,
        balance_default,
        AliPay,
        WeChat_Pay
    }
    private final SingleCheckHelper mCheckHelper;

    /**
     * This configures the helper that is passed in, so the same object's other users see
     * setCanCancel(false) and the interceptor too.
     */
    public ConfirmPayBinder(SingleCheckHelper Helper) {
        mCheckHelper = Helper;
        mCheckHelper.setCanCancel(false);
        // Registered under Type.class, this checker applies to every row and mirrors the selection
        // state onto the cb_select checkbox.
        mCheckHelper.register(Type.class, new CheckHelper.Checker<Type, LwViewHolder>() {
            @Override
            public void check(Type data, LwViewHolder holder) {
                holder.setChecked(R.id.cb_select, true);
            }

            @Override
            public void unCheck(Type data, LwViewHolder holder) {
                holder.setChecked(R.id.cb_select, false);
            }
        });

        // For a check request on balance_not_enough, the interceptor returns without calling
        // proceed, so that row is never selected. Unchecks and all other rows pass through
        // unchanged.
        mCheckHelper.addInterceptor(chain -> {
            Stream stream = chain.stream();
            if (stream.isToCheck() && stream.getD().equals(Type.balance_not_enough)) {
                return;
            }
            chain.proceed(stream);
        });
    }

    @Override
    protected View getView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return layoutInflater.inflate(R.layout.market_item_confirm_pay, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull Type type) {
        // The row is bound to the helper on every bind, because a recycled holder may have been
        // showing a different Type.
        mCheckHelper.bind(type, holder, holder.itemView);
        switch (type) {
            // balance_enough and balance_not_enough share one label and differ only in the
            // bracketed tip. balance_default clears the tip.
            case balance_enough:
                holder.setText(R.id.tv_name, "余额支付");
                holder.setText(R.id.tv_tips, "（金额充足）");
                break;
            case balance_not_enough:
                holder.setText(R.id.tv_name, "余额支付");
                holder.setText(R.id.tv_tips, "（余额不足）");
                break;
            case balance_default:
                holder.setText(R.id.tv_name, "余额支付");
                holder.setText(R.id.tv_tips, "");
                break;
            case AliPay:
                holder.setText(R.id.tv_name, "支付宝");
                holder.setText(R.id.tv_tips, "");
                break;
            case WeChat_Pay:
                holder.setText(R.id.tv_name, "微信支付");
                holder.setText(R.id.tv_tips, "");
                break;
        }
    }
}
