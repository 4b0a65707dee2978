/*
 * Binds UnbindAlipayActivity to its layout. Three text views and the TimerButton are looked up
 * into the activity's fields. The timer button and the unbind button both send clicks to the
 * single onViewClicked(View), which tells them apart by id. Both clicked views are kept in fields
 * so unbind can remove their listeners; unbind then nulls every bound field.
 */
package com.allavex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.ui.view.TimerButton;
import com.allavex.user.R;

public class UnbindAlipayActivity_ViewBinding implements Unbinder {
    private UnbindAlipayActivity target;

    private View view7f0c0109;
    private View view7f0c0041;

    @UiThread
    public UnbindAlipayActivity_ViewBinding(UnbindAlipayActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnbindAlipayActivity_ViewBinding(final UnbindAlipayActivity target, View source) {
        this.target = target;

        View view;
        target.mTvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'mTvAlipayAccount'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // The timer button is found once as a plain View and then cast. That same instance serves
        // as mTimerbutton and as the click source kept for unbind.
        view = Utils.findRequiredView(source, R.id.timerbutton, "field 'mTimerbutton' and method 'onViewClicked'");
        target.mTimerbutton = Utils.castView(view, R.id.timerbutton, "field 'mTimerbutton'", TimerButton.class);
        view7f0c0109 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
        // handled click. This keeps a quick double tap from requesting two codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unbind, "method 'onViewClicked'");
        view7f0c0041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnbindAlipayActivity target = this.target;
        // Clearing target first makes unbind single-use; a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAlipayAccount = null;
        target.mTvPhone = null;
        target.mEtCode = null;
        target.mTimerbutton = null;

        view7f0c0109.setOnClickListener(null);
        view7f0c0109 = null;
        view7f0c0041.setOnClickListener(null);
        view7f0c0041 = null;
    }
}
