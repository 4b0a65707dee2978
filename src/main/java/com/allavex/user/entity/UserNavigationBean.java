/*
 * Describes one navigation entry made of an int res, a text and an optional Jumper callback, which
 * is invoked with a Context and the entry itself. The constructors that take an Activity class
 * build a Jumper that starts that activity, and one of them also adds a canWithdraw boolean extra.
 * The two-argument constructor leaves jumper null.
 */
package com.allavex.user.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UserNavigationBean {
    private int res;
    private String text;
    private Jumper jumper;

    public UserNavigationBean(int res, String text) {
        this.res = res;
        this.text = text;
    }

    public UserNavigationBean(int res, String text, Class<? extends Activity> activityClass){
        // The lambda starts activityClass from whatever Context is passed to jump, and it ignores
        // the bean argument.
        this(res,text,(a,n)-> a.startActivity(new Intent(a,activityClass)));
    }

    public UserNavigationBean(int res, String text, Class<? extends Activity> activityClass,boolean canWithdraw){
        this(res,text,(a,n)-> a.startActivity(new Intent(a,activityClass).putExtra("canWithdraw",canWithdraw)));
    }

    public UserNavigationBean(int res, String text, Jumper jumper) {
        this.res = res;
        this.text = text;
        this.jumper = jumper;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Jumper getJumper() {
        return jumper;
    }

    public void setJumper(Jumper jumper) {
        this.jumper = jumper;
    }

    public interface Jumper {
        void jump(Context activity, UserNavigationBean bean);
    }
}
