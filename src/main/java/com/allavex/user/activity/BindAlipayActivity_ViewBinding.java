/*
 * Connects BindAlipayActivity to its layout. The constructor finds each required view in source,
 * casts it into the target's fields, and sends clicks on the timer button and the confirm button
 * to the one onViewClicked method, which receives the clicked view. unbind clears all of this and
 * may be called only once.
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires five views and two click handlers into BindAlipayActivity. unbind clears all of them.
 */
public class BindAlipayActivity_ViewBinding implements Unbinder {
    private BindAlipayActivity target;

    private View view7f0c0109;
    private View view7f0c003b;

    @UiThread
    public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
        // This form binds against the activity's decor view, so it has to run after the content
        // view is set, or the required lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
        this.target = target;

        View view;
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        // The timer button is both a field and a click source, so its view is also kept in
        // view7f0c0109 for unbind.
        view = Utils.findRequiredView(source, R.id.timerbutton, "field 'mTimerbutton' and method 'onViewClicked'");
        target.mTimerbutton = Utils.castView(view, R.id.timerbutton, "field 'mTimerbutton'", TimerButton.class);
        view7f0c0109 = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'mEtAlipayAccount'", EditText.class);
        target.mEtAlipayId = Utils.findRequiredViewAsType(source, R.id.et_alipay_id, "field 'mEtAlipayId'", EditText.class);
        // The confirm button has no field; keeping this reference is the only way unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view7f0c003b = view;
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
        BindAlipayActivity target = this.target;
        // Because target is set to null on the first call, a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtCode = null;
        target.mTvPhone = null;
        target.mTimerbutton = null;
        target.mEtAlipayAccount = null;
        target.mEtAlipayId = null;

        // Removing the listeners drops the anonymous listeners' references to target, so the views
        // no longer keep the activity reachable.
        view7f0c0109.setOnClickListener(null);
        view7f0c0109 = null;
        view7f0c003b.setOnClickListener(null);
        view7f0c003b = null;
    }
}
