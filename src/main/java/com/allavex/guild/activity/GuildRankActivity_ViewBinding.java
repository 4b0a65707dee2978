/*
 * Assigns each of GuildRankActivity's twelve bound view fields from views found by id in the given
 * root, and nulls them all in unbind. No click listeners are attached, so this object holds no
 * views of its own, only the target. unbind can run once, and a second call throws
 * IllegalStateException.
 */
package com.allavex.guild.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuildRankActivity_ViewBinding implements Unbinder {
  private GuildRankActivity target;

  @UiThread
  public GuildRankActivity_ViewBinding(GuildRankActivity target) {
    // The decor view is the search root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildRankActivity_ViewBinding(GuildRankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class. The
    // quoted string names the field in that message, which helps trace a layout that lacks one of
    // these twelve ids.
    target.mClGuildInfo = Utils.findRequiredViewAsType(source, R.id.cl_guild_info, "field 'mClGuildInfo'", ConstraintLayout.class);
    target.mIvGuildGo = Utils.findRequiredViewAsType(source, R.id.iv_guild_go, "field 'mIvGuildGo'", ImageView.class);
    target.mIvGuildAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guild_avatar, "field 'mIvGuildAvatar'", ImageView.class);
    target.mTvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guild_name, "field 'mTvGuildName'", TextView.class);
    target.mTvGuildOfficial = Utils.findRequiredViewAsType(source, R.id.tv_guild_official, "field 'mTvGuildOfficial'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_total_people, "field 'mTvTotalPeople'", TextView.class);
    target.mTvAddition = Utils.findRequiredViewAsType(source, R.id.tv_addition, "field 'mTvAddition'", TextView.class);
    target.mTvTotalContribution = Utils.findRequiredViewAsType(source, R.id.tv_total_contribution, "field 'mTvTotalContribution'", TextView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuildRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any repeat call hits the guard above
    // instead of running again.
    this.target = null;

    // Nulling every field means the activity no longer refers to these views after unbind, so any
    // later use of them fails at once with a null reference instead of acting on a detached
    // layout.
    target.mClGuildInfo = null;
    target.mIvGuildGo = null;
    target.mIvGuildAvatar = null;
    target.mTvGuildName = null;
    target.mTvGuildOfficial = null;
    target.mTvRank = null;
    target.mTvTotalPeople = null;
    target.mTvAddition = null;
    target.mTvTotalContribution = null;
    target.mRvContent = null;
    target.mEtSearch = null;
    target.mRefreshLayout = null;
  }
}
