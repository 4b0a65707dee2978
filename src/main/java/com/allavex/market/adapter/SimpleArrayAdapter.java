/*
 * Binds a list of strings to spinner-style rows built in code as white, start-aligned TextViews,
 * and can show a hint string in place of the first bound item. A one-shot flag controls the hint:
 * the first getView call made while a hint is set shows the hint, and every later call shows the
 * real item at its position.
 */
package com.allavex.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.allavex.market.R;

import java.util.List;

public class SimpleArrayAdapter extends ArrayAdapter<String> {
    private List<String> mList;
    private int mLayoutId = R.layout.market_item_simple_spinner;
    private String mTips;
    /**
     * Stays true until a hint is actually drawn. If the hint is null at the first bind, a hint set
     * later through setTips still shows on the next bind, but once drawn it never shows again,
     * even for position 0.
     */
    private boolean isFirst = true;

    public SimpleArrayAdapter(@NonNull Context context, @NonNull List<String> objects) {
        super(context, R.layout.market_item_simple_spinner, objects);
        mList = objects;

    }

    public SimpleArrayAdapter(@NonNull Context context, @NonNull List<String> objects, String tips) {
        super(context, R.layout.market_item_simple_spinner, objects);
        mList = objects;
        mTips = tips;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null)
            convertView = createView(parent);

        TextView textView = (TextView) convertView;
        // the first bind shows the hint text instead of the selected item
        if (isFirst && mTips != null) {
            textView.setText(mTips);
            textView.setTextColor(0xffb3b3b3);
            isFirst = false;
        } else {
            textView.setTextColor(0xff262122);
            // Reads the same list that was passed to the superclass, so position must be a valid
            // index into it.
            textView.setText(mList.get(position));
        }
        return convertView;
    }

    private View createView(ViewGroup parent) {
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setBackgroundColor(0xffffffff);
        return textView;
    }

    private View createDropView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
    }

    public String getTips() {
        return mTips;
    }

    public void setTips(String mTips) {
        this.mTips = mTips;
    }
}
