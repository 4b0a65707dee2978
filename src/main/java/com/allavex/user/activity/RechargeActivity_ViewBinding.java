/*
 * Connects RechargeActivity to its layout. It looks up the amount EditText into mEtRecharge and
 * sends confirm-button clicks to onViewClicked through a debouncing listener. unbind undoes both
 * and can run only once.
 */
package com.allavex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.user.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View view7f0c003b;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Uses the activity window's decor view as the lookup root. The layout holding these ids
        // must already be set, because required lookups fail when a view is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        target.mEtRecharge = Utils.findRequiredViewAsType(source, R.id.et_recharge, "field 'mEtRecharge'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view7f0c003b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtRecharge = null;

        view7f0c003b.setOnClickListener(null);
        view7f0c003b = null;
    }
}
