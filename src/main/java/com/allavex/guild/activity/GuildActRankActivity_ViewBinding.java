/*
 * Binds GuildActRankActivity's ten view fields to views found by id, and clears them again in
 * unbind. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any root it is given. Every lookup is required, so a missing id or a view of
 * another type fails at bind time instead of leaving a null field.
 */
package com.allavex.guild.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuildActRankActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private GuildActRankActivity target;

    @UiThread
    public GuildActRankActivity_ViewBinding(GuildActRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuildActRankActivity_ViewBinding(GuildActRankActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the error message for a missing or mismatched
        // view.
        target.mIvGuildGo = Utils.findRequiredViewAsType(source, R.id.iv_guild_go, "field 'mIvGuildGo'", ImageView.class);
        target.mIvGuildAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guild_avatar, "field 'mIvGuildAvatar'", ImageView.class);
        target.mTvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guild_name, "field 'mTvGuildName'", TextView.class);
        target.mTvGuildOfficial = Utils.findRequiredViewAsType(source, R.id.tv_guild_official, "field 'mTvGuildOfficial'", TextView.class);
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
        target.mTvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_total_people, "field 'mTvTotalPeople'", TextView.class);
        target.mTvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'mTvOrderSum'", TextView.class);
        target.mTvTotalContribution = Utils.findRequiredViewAsType(source, R.id.tv_total_contribution, "field 'mTvTotalContribution'", TextView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuildActRankActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any later call.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mIvGuildGo = null;
        target.mIvGuildAvatar = null;
        target.mTvGuildName = null;
        target.mTvGuildOfficial = null;
        target.mTvRank = null;
        target.mTvTotalPeople = null;
        target.mTvOrderSum = null;
        target.mTvTotalContribution = null;
        target.mRvContent = null;
        target.mRefreshLayout = null;
    }
}
