/*
 * Wires GuildAvatarActivity's views. It binds the avatar image and guild name text, and routes
 * clicks on the avatar and the confirm button to onViewClicked through debouncing listeners. Both
 * clickable views are kept, so unbind can remove their listeners as well as null the bound fields.
 */
package com.allavex.guild.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.guild.R;

public class GuildAvatarActivity_ViewBinding implements Unbinder {
    private GuildAvatarActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View ivAvatarView;
    private View btnConfirmView;

    @UiThread
    public GuildAvatarActivity_ViewBinding(GuildAvatarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuildAvatarActivity_ViewBinding(GuildAvatarActivity target, View source) {
        this.target = target;

        View view;
        // The avatar is both a bound field and a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        ivAvatarView = view;
        // DebouncingOnClickListener ignores a second click that lands before the first has
        // finished, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guild_name, "field 'mTvGuildName'", TextView.class);
        // The confirm button has no field; only its listener is set.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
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
        GuildAvatarActivity target = this.target;
        // A second unbind throws; target is cleared first so the check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvGuildName = null;

        // Removing the listeners breaks the link from the views back to the activity.
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
