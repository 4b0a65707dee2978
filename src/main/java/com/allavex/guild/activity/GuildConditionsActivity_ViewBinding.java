/*
 * Connects GuildConditionsActivity to its layout. The constructor finds each required view in the
 * source view, stores it in the activity's field, and gives the three toggle images debouncing
 * click listeners that call onViewClicked. The one-argument constructor uses the activity window's
 * decor view as the source. unbind undoes this once: it nulls the activity's fields and removes
 * the listeners, and a second call throws IllegalStateException.
 */
package com.allavex.guild.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.allavex.ui.view.TitleBar;

public class GuildConditionsActivity_ViewBinding implements Unbinder {
    private GuildConditionsActivity target;

    /**
     * Kept so unbind can remove the listeners from the same views they were attached to.
     */
    private View ivVerifyView;
    private View ivRequireView;
    private View ivNotAllowedView;

    @UiThread
    public GuildConditionsActivity_ViewBinding(GuildConditionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuildConditionsActivity_ViewBinding(final GuildConditionsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is absent from the
        // layout.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.iv_verify, "field 'mIvVerify' and method 'onViewClicked'");
        target.mIvVerify = Utils.castView(view, R.id.iv_verify, "field 'mIvVerify'", ImageView.class);
        ivVerifyView = view;
        // A debouncing listener filters out clicks that come in quick succession, so a rapid
        // double tap on a toggle flips it once rather than back again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_require, "field 'mIvRequire' and method 'onViewClicked'");
        target.mIvRequire = Utils.castView(view, R.id.iv_require, "field 'mIvRequire'", ImageView.class);
        ivRequireView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'mTvRequirement'", TextView.class);
        target.mEtRequirement = Utils.findRequiredViewAsType(source, R.id.et_requirement, "field 'mEtRequirement'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_not_allowed, "field 'mIvNotAllowed' and method 'onViewClicked'");
        target.mIvNotAllowed = Utils.castView(view, R.id.iv_not_allowed, "field 'mIvNotAllowed'", ImageView.class);
        ivNotAllowedView = view;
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
        // The target is copied to a local and the field is nulled first, so a second unbind hits
        // the null check and throws instead of clearing twice.
        GuildConditionsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitlebar = null;
        target.mIvVerify = null;
        target.mIvRequire = null;
        target.mTvRequirement = null;
        target.mEtRequirement = null;
        target.mIvNotAllowed = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        ivVerifyView.setOnClickListener(null);
        ivVerifyView = null;
        ivRequireView.setOnClickListener(null);
        ivRequireView = null;
        ivNotAllowedView.setOnClickListener(null);
        ivNotAllowedView = null;
    }
}
