/*
 * Binds the refresh layout and the contribution RecyclerView into GuildRankingFragment, and nulls
 * both in unbind. A missing id or wrong view type throws IllegalStateException while the binding
 * is being constructed.
 */
package com.allavex.guild.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuildRankingFragment_ViewBinding implements Unbinder {
  private GuildRankingFragment target;

  @UiThread
  public GuildRankingFragment_ViewBinding(GuildRankingFragment target, View source) {
    this.target = target;

    target.mRvContribution = Utils.findRequiredViewAsType(source, R.id.rv_contribution, "field 'mRvContribution'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Clearing this.target first makes a second call throw, and the fragment is left holding no
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuildRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContribution = null;
    target.mRefreshLayout = null;
  }
}
