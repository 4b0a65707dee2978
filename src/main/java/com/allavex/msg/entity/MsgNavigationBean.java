/*
 * Describes one entry in the message center navigation list: a drawable resource id, an unread
 * count, a title, a detail line and a Jumper that decides what a click does. The public
 * constructors that take an Activity class build a Jumper that starts that activity.
 * MsgNavigationBinder reads these fields to draw the row and calls the Jumper on click.
 */
package com.allavex.msg.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 消息中心，导航bean
 */
public class MsgNavigationBean {

    /**
     * Null when built with the four-argument constructor until setJumper is called.
     */
    private Jumper jumper;

    /**
     * 消息类型对应的资源文件
     */
    private int res;
    /**
     * 消息数量
     */
    private int amount;
    /**
     * 消息导航标题
     */
    private String title;
    /**
     * 消息导航详情
     */
    private String detail;

    public MsgNavigationBean(int res, int amount, String title, String detail) {
        this.res = res;
        this.amount = amount;
        this.title = title;
        this.detail = detail;
    }

    public MsgNavigationBean(int res, int amount, String title, String detail, Class<? extends Activity> cls) {
        this(res, amount, title, detail);
        // The lambda captures cls, ignores the bean argument and builds a new Intent on every
        // click.
        this.jumper = (context, bean) -> context.startActivity(new Intent(context, cls));
    }

    /**
     * Omits the count, so amount is 0 and the binder hides the badge for this entry.
     */
    public MsgNavigationBean(int res, String title, String detail, Class<? extends Activity> cls) {
        this(res, 0, title, detail);
        this.jumper = (context, bean) -> context.startActivity(new Intent(context, cls));
    }

    /**
     * Takes a ready-made Jumper directly, for a click action other than starting an activity
     * class.
     */
    private MsgNavigationBean(int res, int amount, String title, String detail, Jumper jumper) {
        this.res = res;
        this.amount = amount;
        this.title = title;
        this.detail = detail;
        this.jumper = jumper;
    }

    public int getResId() {
        return res;
    }

    /**
     * Writes the res field that getResId returns to the binder as the icon drawable.
     */
    public void setResId(int res) {
        this.res = res;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Jumper getJumper() {
        return jumper;
    }

    public void setJumper(Jumper jumper) {
        this.jumper = jumper;
    }

    /**
     * Receives the bean as well as the context, so an implementation can read the entry's fields
     * when it runs.
     */
    public interface Jumper {
        void jump(Context context, MsgNavigationBean bean);
    }
}
