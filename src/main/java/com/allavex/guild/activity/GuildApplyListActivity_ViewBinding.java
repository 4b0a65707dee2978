/*
 * Binds GuildApplyListActivity's refresh layout and recycler view by id and nulls both in unbind.
 * Binding fails at once if either view is missing or has another type.
 */
package com.allavex.guild.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuildApplyListActivity_ViewBinding implements Unbinder {
    private GuildApplyListActivity target;

    @UiThread
    public GuildApplyListActivity_ViewBinding(GuildApplyListActivity target) {
        // Searches from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuildApplyListActivity_ViewBinding(GuildApplyListActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuildApplyListActivity target = this.target;
        // A second unbind throws; target is cleared first so the check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvContent = null;
    }
}
