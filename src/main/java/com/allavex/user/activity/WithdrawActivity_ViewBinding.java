/*
 * Connects WithdrawActivity's @BindView fields to their views. The constructor looks up each view
 * by id under the given root and assigns it, and unbind releases the views again. The one-argument
 * constructor uses the activity's decor view as that root.
 */
package com.allavex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.user.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent or the view has another type, so the
        // layout must contain all five views.
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mTvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'mTvAlipayAccount'", TextView.class);
        target.mTvWithdrawableNumber = Utils.findRequiredViewAsType(source, R.id.tv_withdrawable_number, "field 'mTvWithdrawableNumber'", TextView.class);
        target.mEtWithdraw = Utils.findRequiredViewAsType(source, R.id.et_withdraw, "field 'mEtWithdraw'", EditText.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // The target reference is cleared before the fields, so a second unbind call throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHint = null;
        target.mTvAlipayAccount = null;
        target.mTvWithdrawableNumber = null;
        target.mEtWithdraw = null;
        target.mBtnConfirm = null;
    }
}
