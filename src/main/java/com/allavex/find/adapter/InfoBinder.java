/*
 * Info row binder: before inflating find_item_info it sets itemType to the info type and registers
 * the detach hook, so onBind wires info collect and share calls.
 */
package com.allavex.find.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.find.R;

/**
 * 资讯
 */
public class InfoBinder extends MarketingBinder{


    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        itemType = ITEM_TYPE_INFO;
        initPresenter(parent);
        return inflater.inflate(R.layout.find_item_info, parent, false);
    }
}
