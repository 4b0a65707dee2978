package com.allavex.ui.dialog;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Wraps the root view of a {@link BaseDialog} and caches the views looked up by id.
 */
public class DialogViewHolder {

    private final View mView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public DialogViewHolder(View view) {
        mView = view;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public void setText(@IdRes int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }
}
