/*
 * Binds an order confirmation footer showing the receiver details, the carriage formatted to two
 * decimals, and an invoice line. The invoice itself lives on the item's CartBean. Tapping the line
 * opens InvoicePopup at the bottom, and its confirm callback stores the new bean back on the cart
 * and redraws the label.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavex.market.R;
import com.allavex.market.entity.ConfirmOrderFooterBean;
import com.allavex.market.entity.InvoiceBean;
import com.allavex.market.util.Utils;
import com.allavex.market.widget.popup.InvoicePopup;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

public class ConfirmOrderFooterBinder extends LwItemBinder<ConfirmOrderFooterBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.market_item_confirm_order_footer, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull ConfirmOrderFooterBean item) {
        holder.setText(R.id.tv_phone_num, item.getPhone());
        holder.setText(R.id.tv_receiver_name, "收货人：" + item.getContact());
        holder.setText(R.id.tv_address, "收货地址：" + item.getAddress());
        holder.setText(R.id.tv_carriage, Utils.formatMoney(item.getCarriage(), 2));

        updateInvoice((TextView) holder.getView(R.id.tv_invoice), item.getCartBean().getInvoiceBean());

        holder.getView(R.id.tv_invoice).setOnClickListener(v -> {
            InvoiceBean invoiceBean = item.getCartBean().getInvoiceBean();

            // With no saved invoice a fresh InvoiceBean is shown, and it reaches the cart only if
            // the popup confirms.
            if (invoiceBean == null) {
                invoiceBean = new InvoiceBean();
            }

            InvoicePopup invoicePopup = new InvoicePopup(v.getContext(), invoiceBean);

            invoicePopup.setOnConfirmListener(newBean -> {
                item.getCartBean().setInvoiceBean(newBean);

                updateInvoice((TextView) v, newBean);
            });

            invoicePopup.showAtLocation(v, Gravity.BOTTOM);
        });
    }

    private void updateInvoice(TextView invoiceTv, InvoiceBean invoiceBean) {
        Context context = invoiceTv.getContext();
        // Any title type other than UNIT, and any content type other than GOODS_DETAIL, takes the
        // second label. A null invoice shows the not-selected text.
        invoiceTv.setText(invoiceBean != null
                ? String.format("（%s-%s）",
                "UNIT".equals(invoiceBean.getTitleType()) ? "单位" : "个人",
                "GOODS_DETAIL".equals(invoiceBean.getContentType()) ? "商品明细" : "商品类别")
                : "未选择发票"
        );
    }

}
