package com.allavex.market.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * One shortcut of the market home: an icon, a label and what a tap opens.
 */
public class ImgTextBean {
    private final int res;
    private final String text;
    private final Jumper jumper;

    public ImgTextBean(int res, String text, Jumper jumper) {
        this.res = res;
        this.text = text;
        this.jumper = jumper;
    }

    /** A tap starts the activity. */
    public ImgTextBean(int res, String text, Class<? extends Activity> activityClass) {
        this(res, text, (context, bean) -> context.startActivity(new Intent(context, activityClass)));
    }

    public int getRes() {
        return res;
    }

    public String getText() {
        return text;
    }

    public Jumper getJumper() {
        return jumper;
    }

    public interface Jumper {
        void jump(Context context, ImgTextBean bean);
    }
}
