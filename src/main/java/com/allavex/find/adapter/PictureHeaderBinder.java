/*
 * Header variant of the picture binder: same picture itemType and detach hook, so clicks act as
 * for pictures, but it inflates find_item_picture_header.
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
public class PictureHeaderBinder extends MarketingBinder {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        itemType = ITEM_TYPE_PICTURE;
        initPresenter(parent);
        return inflater.inflate(R.layout.find_item_picture_header, parent, false);
    }
}
