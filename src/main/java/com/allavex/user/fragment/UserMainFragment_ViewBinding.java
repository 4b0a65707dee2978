/*
 * Connects UserMainFragment to its layout: the constructor finds each required view by id, assigns
 * the fragment's view fields, and attaches debounced click listeners that all forward to
 * onViewClicked. References to the clickable views are kept so unbind can detach their listeners,
 * clear the fragment's view fields, and refuse a second call.
 */
package com.allavex.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.user.R;

public class UserMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind uses the null value to detect a repeated call.
   */
  private UserMainFragment target;

  /**
   * Kept only so unbind can remove the click listener from each view.
   */
  private View ivAvatar;
  private View ivSetting;
  private View tvViewAll;
  private View tvMyWallet;
  private View tvMyAgent;
  private View tvMyActivities;
  private View tvMyCollection;

  @UiThread
  public UserMainFragment_ViewBinding(final UserMainFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is looked up once and serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    ivAvatar = view;
    // Debouncing drops further clicks until the main thread re-enables it, so a quick double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up the view and casts it to the given type in one step; a view of the wrong type also
    // makes it throw.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    target.mTvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'mTvFreeze'", TextView.class);
    target.mRvNavigation = Utils.findRequiredViewAsType(source, R.id.rv_navigation, "field 'mRvNavigation'", RecyclerView.class);
    target.mTvAgentNumber = Utils.findRequiredViewAsType(source, R.id.tv_agent_number, "field 'mTvAgentNumber'", TextView.class);
    target.mTvActivitiesNumber = Utils.findRequiredViewAsType(source, R.id.tv_activities_number, "field 'mTvActivitiesNumber'", TextView.class);
    target.mTvCollectionNumber = Utils.findRequiredViewAsType(source, R.id.tv_collection_number, "field 'mTvCollectionNumber'", TextView.class);
    // These views have click handlers only and no fragment field, so just the local reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_all, "method 'onViewClicked'");
    tvViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "method 'onViewClicked'");
    tvMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_agent, "method 'onViewClicked'");
    tvMyAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_activities, "method 'onViewClicked'");
    tvMyActivities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "method 'onViewClicked'");
    tvMyCollection = view;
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
    // The target is read into a local and the field cleared first, so a repeated call hits the
    // check below.
    UserMainFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvMoney = null;
    target.mTvWithdraw = null;
    target.mTvFreeze = null;
    target.mRvNavigation = null;
    target.mTvAgentNumber = null;
    target.mTvActivitiesNumber = null;
    target.mTvCollectionNumber = null;

    // Removing each listener drops the reference back to the fragment held by the anonymous
    // listener.
    ivAvatar.setOnClickListener(null);
    ivAvatar = null;
    ivSetting.setOnClickListener(null);
    ivSetting = null;
    tvViewAll.setOnClickListener(null);
    tvViewAll = null;
    tvMyWallet.setOnClickListener(null);
    tvMyWallet = null;
    tvMyAgent.setOnClickListener(null);
    tvMyAgent = null;
    tvMyActivities.setOnClickListener(null);
    tvMyActivities = null;
    tvMyCollection.setOnClickListener(null);
    tvMyCollection = null;
  }
}
