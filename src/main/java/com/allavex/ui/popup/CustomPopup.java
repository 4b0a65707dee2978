/*
 * Adds no defaults of its own, so only the caller's chained setters shape this popup; newInstance
 * supplies the context, and a listener set before the popup is built receives its content view
 * when BasePopup calls initViews.
 */
package com.allavex.ui.popup;

import android.content.Context;
import android.view.View;

/**
 * Popup configured entirely by chained setters; its views are set up by the {@link OnViewListener}.
 */
public class CustomPopup extends BasePopup<CustomPopup> {

    private OnViewListener mOnViewListener;

    public static CustomPopup newInstance(Context context) {
        return new CustomPopup().setContext(context);
    }

    public CustomPopup setOnViewListener(OnViewListener listener) {
        mOnViewListener = listener;
        return this;
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view, CustomPopup popup) {
        // Without a listener, the inflated layout is shown as it is.
        if (mOnViewListener != null) {
            mOnViewListener.initViews(view, popup);
        }
    }

    public interface OnViewListener {
        void initViews(View view, CustomPopup popup);
    }
}
