/*
 * Wires ConfirmPayPopup's annotated fields and click handler to views found under a source view,
 * and undoes that wiring on unbind. The constructor looks up tv_price, rv_content and btn_confirm
 * and fails if any is missing. Debounced taps on the button go to onViewClicked.
 */
package com.allavex.market.widget.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;

public class ConfirmPayPopup_ViewBinding implements Unbinder {
    private ConfirmPayPopup target;

    private View viewBtnConfirm;

    @UiThread
    public ConfirmPayPopup_ViewBinding(final ConfirmPayPopup target, View source) {
        this.target = target;

        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        viewBtnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewBtnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulling target first makes a second call throw rather than run again. Removing the listener
     * stops the button from reaching the popup once it is dismissed.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConfirmPayPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPrice = null;
        target.mRvContent = null;

        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
