/*
 * Binds activity list rows (ActBean) for either guild or personal activities, chosen by the type
 * given to the constructor. onBind fills the image, title and time line, then uses the activity
 * status to show either a sign-up button or a status label, and wires the button and row clicks
 * for that type. A sign-up click stores the clicked button and its bean in fields and asks a
 * lazily created presenter to apply; onApplySuccess and showTipPopup later act on those fields.
 * When the parent view detaches, the presenter is detached and dropped, and the next click makes a
 * new one.
 */
package com.allavex.find.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.base.IView;
import com.allavex.find.R;
import com.allavex.find.activity.ActDetailActivity;
import com.allavex.find.entity.ActBean;
import com.allavex.find.presenter.ActivitiesBinderPresenter;
import com.allavex.main.popup.TipPopup;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.util.imageloader.ImageLoaderUtils;

import java.text.SimpleDateFormat;

/**
 * Description: 最新活动
 */
public class ActivitiesBinder extends LwItemBinder<ActBean> implements IView<ActivitiesBinderPresenter> {
    /**
     * Overwritten on every bind with the bound row's context; the row click handlers and
     * showTipPopup read it.
     */
    private Context context;
    private ActivitiesBinderPresenter mPresenter;
    /**
     * "guild" or "personal" decides which id and presenter call the click handlers use; with any
     * other value onBind sets no click handlers.
     */
    private String type;
    /**
     * Status strings matched against getActivityStatus() in onBind; as compile-time constants they
     * can serve as switch labels.
     */
    private static final String ACCOUNTED="ACCOUNTED";
    private static final String FINISHED="FINISHED";
    private static final String PROCESS="PROCESS";
    private static final String UNOPEN="UNOPEN";
    /**
     * True until the detach listener is registered on the parent, and set back to true when the
     * parent detaches, so the next getView registers again.
     */
    private boolean isFirst = true;
    /**
     * The sign-up button last clicked, not the last one bound; only the click handlers set it, so
     * onApplySuccess and showTipPopup need a click to have happened first.
     */
    private TextView tvApply;
    /**
     * Bean of the row whose button was last clicked; onApplySuccess marks it signed so a later
     * rebind of that row still shows 已报名.
     */
    private ActBean mApplyItem;

    public ActivitiesBinder(String type) {
        this.type = type;
    }

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Only the first getView after creation or after a detach registers the listener, so
        // inflating many rows adds one listener rather than one per row.
        if (isFirst) {
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    recycle();
                    isFirst = true;
                }
            });
            isFirst = false;
        }
        return inflater.inflate(R.layout.find_item_activities, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull ActBean item) {
        context = holder.itemView.getContext();
        ImageLoaderUtils.getInstance().loadImage(holder.itemView.getContext(),
                (ImageView) holder.getView(R.id.iv_activities_img), item.getActivityImgUrl());
        holder.setText(R.id.tv_activities_name, item.getActivityTitle());

        // A new formatter for each bind; bean times are milliseconds, formatted in the device's
        // default time zone.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Default time line is the begin and end times joined by 至; only the PROCESS case replaces
        // it.
        String time = TimeUtils.millis2String(item.getBeginTime(), fmt) +
                " 至 " +
                TimeUtils.millis2String(item.getEndTime(), fmt);
        // A local that shadows the tvApply field; the field changes only when the button is
        // clicked.
        TextView tvApply = holder.getView(R.id.btn_sign_up);
        switch (item.getActivityStatus()){
            case PROCESS:
                // A recycled row may come from another status.
                tvApply.setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_finished).setVisibility(View.GONE);
                //已报名
                if (item.isSign()) {
                    tvApply.setText("已报名");
                    tvApply.setEnabled(false);
                } else {
                    tvApply.setText("报名");
                    tvApply.setEnabled(true);
                }
                tvApply.setEnabled(!item.isSign());
                // While an activity is running, the time line shows the remaining countdown
                // instead of the begin and end range.
                time = convertTime(item.getCountDownStamp());
                break;
            case UNOPEN:
                //未开启
                holder.setText(R.id.tv_finished, "未开启");
                holder.getView(R.id.tv_finished).setVisibility(View.VISIBLE);
                tvApply.setVisibility(View.GONE);
                break;
            case FINISHED:
                //结束
                holder.setText(R.id.tv_finished, "已结束");
                holder.getView(R.id.tv_finished).setVisibility(View.VISIBLE);
                tvApply.setVisibility(View.GONE);
                break;
            case ACCOUNTED:
                //结算
                holder.setText(R.id.tv_finished, "已核算");
                holder.getView(R.id.tv_finished).setVisibility(View.VISIBLE);
                tvApply.setVisibility(View.GONE);
                break;
                default:
                    break;
        }
        holder.setText(R.id.tv_activities_time, time);

        switch (type) {
            case "guild":
                //工会
                tvApply.setOnClickListener(v -> {
                    // A disabled button, as after signing up, returns before any field is stored
                    // or request sent.
                    if (!v.isEnabled()){
                        return;
                    }
                    // The answer goes to the clicked row, not to the last bound one.
                    this.tvApply = (TextView) v;
                    mApplyItem = item;
                    getP().applyGuildAct(item.getUnionActivityId());
                });
                //查看活动详情
                holder.itemView.setOnClickListener(v -> {
                    // Uses the union activity id captured from this bind and the context field
                    // from the latest bind.
                    ActDetailActivity.toGuildActDetail(context, item.getUnionActivityId());
                });
                break;
            case "personal":
                tvApply.setOnClickListener(v -> {
                    if (!v.isEnabled()){
                        return;
                    }
                    this.tvApply = (TextView) v;
                    mApplyItem = item;
                    getP().applyPersonalAct(item.getPersonalActivityId());
                });
                holder.itemView.setOnClickListener(v -> {
                    ActDetailActivity.toPersonalActDetail(context, item.getPersonalActivityId());
                });
        }


    }

    /**
     * Runs from the detach listener; a null presenter means no click has created one since the
     * last detach.
     */
    private void recycle() {
        if (mPresenter != null) {
            mPresenter.detachV();
            // A detached presenter has no view; getP makes a new one on the next click.
            mPresenter = null;
        }
    }

    @Override
    public ActivitiesBinderPresenter newP() {
        mPresenter = new ActivitiesBinderPresenter();
        mPresenter.attachV(this);
        return mPresenter;
    }

    @Override
    public ActivitiesBinderPresenter getP() {
        if (mPresenter == null) {
            return newP();
        }
        return mPresenter;
    }

    /**
     * Loading callbacks are no-ops; rows show no progress state.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Splits a millisecond span into whole days, hours and minutes and drops seconds. Example:
     * 90,061,000 gives 1 day (86,400,000), the remainder 3,661,000 gives 1 hour, the remainder
     * 61,000 gives 1 minute, so 活动倒计时：1天1小时1分.
     */
    private String convertTime(long time) {
        StringBuilder sb = new StringBuilder();
        sb.append("活动倒计时：");

        long DAY = 24 * 60 * 60 * 1000;
        long HOUR = 60 * 60 * 1000;
        long MINUTE = 60 * 1000;
        long day = time / DAY;
        sb.append(day + "天");

        time %= DAY;
        long hour = time / HOUR;
        sb.append(hour + "小时");

        time %= HOUR;
        long minute = time / MINUTE;
        sb.append(minute + "分");
        return sb.toString();
    }

    /**
     * Changes tvApply, the button last clicked, and keeps the sign-up in its row's bean.
     */
    public void onApplySuccess() {
        // The bean is updated as well as the button, so a rebind shows 已报名 with the button
        // disabled.
        mApplyItem.setSign(true);
        tvApply.setEnabled(false);
        tvApply.setText("已报名");
        ToastUtils.showShort("报名成功");
    }

    /**
     * 提示只有公会会长可以报名公会活动
     */
    public void showTipPopup(){
        // Anchored on the root view of tvApply, the clicked button.
        TipPopup.newInstance(context)
                .setConfirmText("我知道了")
                .setDescribeText("亲，只有公会会长可以报名公会活动哦~")
                .showAtLocation(tvApply.getRootView(), Gravity.CENTER);
    }
}
