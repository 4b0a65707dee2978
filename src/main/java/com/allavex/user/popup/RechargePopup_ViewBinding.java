/*
 * Connects RechargePopup to its layout for ButterKnife. The constructor looks up each required
 * view, fills the popup's three view fields, and routes clicks on the close icon, both payment
 * labels and the next button to onViewClicked. It keeps the clicked views so that unbind can
 * detach their listeners and clear the fields again, after which the binding cannot be used a
 * second time.
 */
package com.allavex.user.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.user.R;

public class RechargePopup_ViewBinding implements Unbinder {
    private RechargePopup target;

    private View ivCloseView;
    private View tvZhifubaoView;
    private View tvWechatView;
    private View btnNextView;

    @UiThread
    public RechargePopup_ViewBinding(final RechargePopup target, View source) {
        this.target = target;

        // The description string names the field or method being bound and appears in the error
        // raised when the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // produces a single call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCbZhifubao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'mCbZhifubao'", CheckBox.class);
        target.mCbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'mCbWechat'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_zhifubao, "method 'onViewClicked'");
        tvZhifubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
        tvWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        btnNextView = view;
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
        RechargePopup target = this.target;
        // Clearing target first makes a second unbind call fail with this exception instead of
        // touching the views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvClose = null;
        target.mCbZhifubao = null;
        target.mCbWechat = null;

        // Removing the listeners stops the retained views from holding a reference back to the
        // popup.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvZhifubaoView.setOnClickListener(null);
        tvZhifubaoView = null;
        tvWechatView.setOnClickListener(null);
        tvWechatView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
