/*
 * Binds one wallet-flow row. The amount gets a + or - sign depending on whether the flow is
 * income, and the record time is shown behind a "到账" or "出账" label. An optional statement line and
 * a type icon are filled in as well.
 */
package com.allavex.user.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.user.R;
import com.allavex.user.entity.WalletFlowBean;
import com.allavex.user.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CanWithdrawBinder extends LwItemBinder<WalletFlowBean> {
    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.user_item_can_withdraw, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull WalletFlowBean item) {
        String sign; //正负号
        SimpleDateFormat dateFormat;

        String value = Utils.formatNum(item.getFlowMoney(), 2);
        if (item.isIncomed()) {
            // The label sits inside the pattern; SimpleDateFormat treats only ASCII letters as
            // fields, so the Chinese characters and colon print literally.
            dateFormat = new SimpleDateFormat("到账：yyyy/MM/dd", Locale.CHINESE);
            sign = "+";
        } else {
            dateFormat = new SimpleDateFormat("出账：yyyy/MM/dd", Locale.CHINESE);
            sign = "-";
        }
        value = sign + value;

        holder.setText(R.id.tv_detail_time, TimeUtils.millis2String(item.getRecordTime(), dateFormat));
        holder.setText(R.id.tv_detail_value, value);
        holder.setText(R.id.tv_detail_item_name, item.getRecord());

        // GONE removes the statement's space when there is none; both branches set visibility
        // because rows are reused.
        if (!TextUtils.isEmpty(item.getStatement())) {
            holder.getView(R.id.tv_statement).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_statement, item.getStatement());
        } else {
            holder.getView(R.id.tv_statement).setVisibility(View.GONE);
        }

        // Without a type, the icon is cleared.
        if (item.getShowTypeEnum() == null) {
            holder.setImageResource(R.id.iv_detail_icon, 0);
            return;
        }

        //不同账单类型对应的图标
        int res = 0;
        // Types not listed leave res at 0, which gives the same result as the null case above;
        // PERSON_ACTI and UNION_ACTI share one icon.
        switch (item.getShowTypeEnum()) {
            case "ORDER_REWARD"://订单收入
                res = R.mipmap.wallet_order_income;
                break;
            case "ORDER_REFUND"://订单扣款
                res = R.mipmap.wallet_order_ouput;
                break;
            case "RECHARGE"://充值
                res = R.mipmap.wallet_recharge;
                break;
            case "PERSON_ACTI"://个人活动
            case "UNION_ACTI":
                res = R.mipmap.wallet_activity;
                break;
            case "CHAIRMAN_REWARD"://理事的钱
                res = R.mipmap.wallet_chairman;
                break;
            case "WITHDRAW"://提现扣款
                res = R.mipmap.wallet_alipay;
        }
        holder.setImageResource(R.id.iv_detail_icon, res);
    }
}
