/*
 * Binds UserAvatarActivity's avatar ImageView and nickname EditText. Clicks on the avatar and on
 * the confirm button go to onViewClicked(View), which branches on the view id. Each clicked view
 * is stored so unbind can remove its listener. unbind also nulls both fields and can run only
 * once.
 */
package com.allavex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.user.R;

public class UserAvatarActivity_ViewBinding implements Unbinder {
    private UserAvatarActivity target;

    private View view7f0c008d;
    private View view7f0c003b;

    @UiThread
    public UserAvatarActivity_ViewBinding(UserAvatarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAvatarActivity_ViewBinding(final UserAvatarActivity target, View source) {
        this.target = target;

        View view;
        // The avatar is both a field and a click source, so it is found once and cast to
        // ImageView. That same instance receives the click listener.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        view7f0c008d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
        // The confirm button has no field in the activity; only its listener links it. The stored
        // reference exists so unbind can detach that listener.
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
        UserAvatarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mEtNickname = null;

        view7f0c008d.setOnClickListener(null);
        view7f0c008d = null;
        view7f0c003b.setOnClickListener(null);
        view7f0c003b = null;
    }
}
