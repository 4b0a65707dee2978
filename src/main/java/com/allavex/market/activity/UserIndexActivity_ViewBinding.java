/*
 * Binds the nine @BindView fields of UserIndexActivity to views from its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the other searches any
 * root view it is given. Each lookup throws if the id is absent or the view has a different type.
 * unbind sets the fields and the stored target to null, and a second call throws.
 */
package com.allavex.market.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.market.R;
import com.allavex.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserIndexActivity_ViewBinding implements Unbinder {
    private UserIndexActivity target;

    @UiThread
    public UserIndexActivity_ViewBinding(UserIndexActivity target) {
        // Uses the window's decor view, so the layout must already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserIndexActivity_ViewBinding(UserIndexActivity target, View source) {
        this.target = target;

        // The string names the field for the error message, and the class is the type the found
        // view is cast to.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvAddition = Utils.findRequiredViewAsType(source, R.id.tv_addition, "field 'mTvAddition'", TextView.class);
        target.mTvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guild_name, "field 'mTvGuildName'", TextView.class);
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserIndexActivity target = this.target;
        // target is set to null just below, so a repeated unbind always reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected even while the activity object
        // is still held.
        target.mRefreshLayout = null;
        target.mTitleBar = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvLevel = null;
        target.mTvAddition = null;
        target.mTvGuildName = null;
        target.mRvGoods = null;
        target.mTvMoney = null;
    }
}
