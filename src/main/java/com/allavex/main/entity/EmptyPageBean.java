package com.allavex.main.entity;

import android.support.annotation.DrawableRes;

/**
 * Empty-list row: an optional image (0 = none) and an optional text (null = layout default).
 */
public class EmptyPageBean {

    private int mRes;
    private String mText;

    public EmptyPageBean() {
    }

    public EmptyPageBean(@DrawableRes int res, String text) {
        mRes = res;
        mText = text;
    }

    public int getRes() {
        return mRes;
    }

    public String getText() {
        return mText;
    }
}
