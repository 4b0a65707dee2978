/*
 * A RecyclerView holder that finds child views by id once and then serves them from a SparseArray
 * cache. Each setter goes through getView(id), casts the result to TextView, ImageView or
 * Checkable, and applies one property. getRelativeAdapterPos turns the holder's adapter position
 * into a data index using the LwAdapter's header count.
 */
package com.allavex.recyclerview.adapter.extension;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavex.recyclerview.adapter.multitype.LwAdapter;

/**
 * Row holder that caches the views it looks up by id.
 */
public class LwViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id. It lives as long as the holder, whose itemView never changes.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public LwViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = mViews.get(id);
        // An id missing from the layout stores null, and a null entry looks like a miss, so that
        // id is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // Unchecked cast to the caller's expected type; a mismatch throws ClassCastException where
        // the result is assigned.
        return (V) view;
    }

    public View getView() {
        return itemView;
    }

    /**
     * This and the setters below throw ClassCastException if the id names a view of another kind.
     */
    public void setText(@IdRes int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setTextColor(@IdRes int id, @ColorInt int color) {
        ((TextView) getView(id)).setTextColor(color);
    }

    public void setTypeface(@IdRes int id, Typeface typeface) {
        ((TextView) getView(id)).setTypeface(typeface);
    }

    public void setImageResource(@IdRes int id, @DrawableRes int res) {
        ((ImageView) getView(id)).setImageResource(res);
    }

    public void setImageDrawable(@IdRes int id, Drawable drawable) {
        ((ImageView) getView(id)).setImageDrawable(drawable);
    }

    /**
     * VISIBLE when true, GONE when false.
     */
    public void setVisible(@IdRes int id, boolean visible) {
        // GONE also gives up the view's layout space; INVISIBLE is never used here.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setChecked(@IdRes int id, boolean checked) {
        ((Checkable) getView(id)).setChecked(checked);
    }

    /**
     * Position among the adapter's data items, i.e. without its headers.
     */
    public int getRelativeAdapterPos(LwAdapter adapter) {
        // Example: with 2 headers, adapter position 5 gives data index 3. A holder with no adapter
        // position gets -1 from getAdapterPosition, giving -1 minus the header count.
        return getAdapterPosition() - adapter.getHeaderSize();
    }
}
