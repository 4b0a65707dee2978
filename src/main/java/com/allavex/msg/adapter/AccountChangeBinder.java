/*
 * Binds one account-change message into a list row: getView inflates the row, and onBind fills the
 * time, title and summary and picks a status icon from the change-type string. convertTime turns
 * the creation time in milliseconds into a label. That label reads today or yesterday plus the
 * hour and minute when the date falls in the current calendar year, and a yy/MM/dd date otherwise.
 */
package com.allavex.msg.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.allavex.msg.R;
import com.allavex.msg.entity.MsgPageBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 钱包消息，账目变动item Binder
 */
public class AccountChangeBinder extends LwItemBinder<MsgPageBean> {

    /**
     * Day-of-year difference of the message date minus the current date, so 0 is today and -1 is
     * yesterday.
     */
    private static final int TODAY = 0;
    private static final int YESTERDAY = -1;

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.msg_item_account_change, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull MsgPageBean bean) {
        holder.setText(R.id.tv_account_time, convertTime(bean.getCreateTime()));
        holder.setText(R.id.tv_account_title, bean.getTitle());
        holder.setText(R.id.tv_account_detail, bean.getContentBrief());
        // Stays 0 when the change type matches none of the cases, and 0 is then passed on as the
        // image resource.
        int status = 0;
        // A switch on a String throws NullPointerException when the value is null, so
        // accountChangeType must be set for every message bound here.
        switch (bean.getAccountChangeType()) {
            case "WITHDRAW_SUCCESS":
                status = R.mipmap.news_success;//用户提现成功
                break;
            case "WITHDRAW_FAIL":
                status = R.mipmap.news_fail;//提现失败
                break;
            case "REWARD_TO_ACCOUNT":
                status = R.mipmap.wallet_account_entry;//赏金入账
                break;
            default:
                break;
        }
        holder.setImageResource(R.id.iv_account_status, status);
    }

    /**
     * 转化毫秒数为中文形式的时间，例如  今天：xx：xx  昨天：xx：xx  xx/xx/xx
     * @param time 毫秒数
     * @return 中文形式的时间
     */
    private String convertTime(long time) {
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(new Date(System.currentTimeMillis()));
        Calendar dataCal = Calendar.getInstance();
        dataCal.setTime(new Date(time));
        // Default pattern, used for other years and for any same-year day that is neither today
        // nor yesterday.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd");
        if (dataCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)) {// 若为同一年
            // Example: now is day 61 and the message is day 60, so 60 - 61 = -1 and the yesterday
            // pattern is chosen. Last Dec 31 seen on Jan 1 fails the year check and shows
            // yy/MM/dd.
            switch (dataCal.get(Calendar.DAY_OF_YEAR) - nowCal.get(Calendar.DAY_OF_YEAR)) {
                case TODAY:
                    simpleDateFormat = new SimpleDateFormat("今天：HH：mm");
                    break;
                case YESTERDAY:
                    simpleDateFormat = new SimpleDateFormat("昨天：HH：mm");
                    break;
                default:
                    break;
            }
        }
        return TimeUtils.millis2String(time, simpleDateFormat);
    }
}
