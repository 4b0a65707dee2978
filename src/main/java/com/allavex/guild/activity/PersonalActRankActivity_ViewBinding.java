/*
 * Binds the eight views PersonalActRankActivity reads to its fields: six header widgets, the list
 * and the refresh layout. It clears all of them on unbind. No listeners are attached, so unbind
 * only has to drop references.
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

public class PersonalActRankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind reads it, nulls it, then clears the fields through the local
   * copy.
   */
  private PersonalActRankActivity target;

  @UiThread
  public PersonalActRankActivity_ViewBinding(PersonalActRankActivity target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActRankActivity_ViewBinding(PersonalActRankActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the view is missing or is not the requested type. A
    // layout change therefore shows up here rather than as a null field later.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'mTvOrderSum'", TextView.class);
    target.mTvTotalContribution = Utils.findRequiredViewAsType(source, R.id.tv_total_contribution, "field 'mTvTotalContribution'", TextView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActRankActivity target = this.target;
    // Guards against a second unbind, which would otherwise find a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvRank = null;
    target.mTvOrderSum = null;
    target.mTvTotalContribution = null;
    target.mRvContent = null;
    target.mRefreshLayout = null;
  }
}
