/*
 * Picture row binder: before inflating find_item_picture it sets itemType to the picture type and
 * registers the detach hook, so onBind wires picture collect and share calls.
 */
package com.allavex.find.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.find.R;

/**
 * 图片
 */
public class PictureBinder extends MarketingBinder {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        itemType = ITEM_TYPE_PICTURE;
        initPresenter(parent);
        return inflater.inflate(R.layout.find_item_picture, parent, false);
    }
}
