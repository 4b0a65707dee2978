/*
 * Binds one notification message into a list row, shown with the same relative time label used for
 * account changes. It also wires a click that opens a detail screen chosen by the message's
 * informMessageType. Invite messages open the invite detail screen with only the message id, and
 * common and activity-reward messages open the message detail screen with their type and id. Any
 * other type gets no click handler.
 */
package com.allavex.msg.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.allavex.msg.R;
import com.allavex.msg.activity.InviteDetailActivity;
import com.allavex.msg.activity.MsgDetailActivity;
import com.allavex.msg.entity.MsgPageBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 消息中心，通知类消息item Binder
 */
public class InformBinder extends LwItemBinder<MsgPageBean> {

    /**
     * The informMessageType values matched in onBind; COMMON and ACTIVITY_REWARD are also passed
     * on to MsgDetailActivity as the message type.
     */
    public static final String COMMON = "COMMON";
    public static final String UNION_INVITE = "UNION_INVITE";
    public static final String ACTIVITY_REWARD = "ACTIVITY_REWARD";

    private static final int TODAY = 0;
    private static final int YESTERDAY = -1;

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.msg_item_inform, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull MsgPageBean bean) {
        holder.setText(R.id.tv_news_time, convertTime(bean.getCreateTime()));
        holder.setText(R.id.tv_news_title, bean.getTitle());
        holder.setText(R.id.tv_news_detail, bean.getContentBrief());
        // Captured by the click lambdas below, so each click starts the detail screen from this
        // row's context.
        Context mContext = holder.itemView.getContext();
        // Read once per bind so the listener opens the message this row showed when it was bound,
        // even after the row is reused.
        long messageId = bean.getMessageId();
        // informMessageType must not be null, because a switch on a null String throws
        // NullPointerException. Other types clear any click listener left from an earlier bind.
        switch (bean.getInformMessageType()) {
            case UNION_INVITE:
                holder.itemView.setOnClickListener(v -> InviteDetailActivity.startInviteDetailActivity(mContext, messageId));
                break;
            case COMMON:
                holder.itemView.setOnClickListener(v -> MsgDetailActivity.startMsgDetailActivity(mContext, COMMON, messageId));
                break;
            case ACTIVITY_REWARD:
                holder.itemView.setOnClickListener(v -> MsgDetailActivity.startMsgDetailActivity(mContext, ACTIVITY_REWARD, messageId));
                break;
            default:
                holder.itemView.setOnClickListener(null);
                break;
        }
    }

    /**
     * 转化毫秒数为中文形式的时间，例如  今天：xx：xx  昨天：xx：xx  xx/xx/xx
     * @param time 毫秒数
     * @return 中文形式的时间
     */
    private String convertTime(long time) {
        // Same calendar logic as in AccountChangeBinder: a message from today at 09:05 gives
        // 今天：09：05, and one from an earlier year gives, for example, 23/07/14.
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(new Date(System.currentTimeMillis()));
        Calendar dataCal = Calendar.getInstance();
        dataCal.setTime(new Date(time));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd");
        if (dataCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)) {// 若为同一年
            // Positive differences, such as a date later in the current year, fall to the default
            // and keep the yy/MM/dd pattern.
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
