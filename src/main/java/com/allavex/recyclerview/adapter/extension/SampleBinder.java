/*
 * Builds text rows without a layout resource. getView creates a wrap_content TextView with 12dp
 * padding and passes it to custom so subclasses can adjust it. onBind shows item.toString(), so
 * items must not be null.
 */
package com.allavex.recyclerview.adapter.extension;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Plain text row showing item.toString().
 */
public class SampleBinder extends LwItemBinder<Object> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // Converts 12dp to pixels and truncates: density 2.0 gives 24, density 1.75 gives 21.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // The view is made in code rather than inflated, so it needs RecyclerView layout params
        // set by hand.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        custom(view, parent);
        return view;
    }

    /**
     * Hook to adjust the new row view (its layout params are already set).
     */
    protected void custom(TextView view, ViewGroup parent) {
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull Object item) {
        ((TextView) holder.itemView).setText(item.toString());
    }
}
