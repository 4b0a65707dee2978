/*
 * Connects GuildMainFragmentOld's annotated fields and click method to the views of its inflated
 * layout. The constructor looks up each id in the source view, throws if a required view is
 * missing or of the wrong type, and assigns the view to the fragment. For each of the seven
 * clickable ids, it installs a debouncing listener that forwards to onViewClicked. Those seven
 * views are also kept here so unbind can detach their listeners, and unbind then clears every
 * bound field on the fragment; it may run only once per binding.
 */
package com.allavex.guild.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.allavex.guild.widget.PieView;
import com.allavex.guild.widget.ScaleViewPager;
import com.allavex.main.widget.NoScrollViewPager;

public class GuildMainFragmentOld_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private GuildMainFragmentOld target;

  /**
   * Clickable views are kept so unbind can remove their listeners, including views bound to the
   * click method but not to any field.
   */
  private View viewGuildLevel;
  private View viewMore;
  private View viewContributionToday;
  private View viewContributionAll;
  private View viewAdditionProblem;
  private View viewRanking;
  private View viewInvitation;

  /**
   * Runs on the main thread; the description string passed to each lookup appears in the exception
   * message when a view is missing or mistyped.
   */
  @UiThread
  public GuildMainFragmentOld_ViewBinding(final GuildMainFragmentOld target, View source) {
    this.target = target;

    View view;
    target.mIvGuildMenu = Utils.findRequiredViewAsType(source, R.id.iv_guild_menu, "field 'mIvGuildMenu'", ImageView.class);
    target.mIvGuildAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guild_avatar, "field 'mIvGuildAvatar'", ImageView.class);
    target.mTvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guild_name, "field 'mTvGuildName'", TextView.class);
    target.mTvGuildOfficial = Utils.findRequiredViewAsType(source, R.id.tv_guild_official, "field 'mTvGuildOfficial'", TextView.class);
    // A view that is both a field and a click target is found once, cast, stored in the fragment,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_guild_level, "field 'mTvGuildLevel' and method 'onViewClicked'");
    target.mTvGuildLevel = Utils.castView(view, R.id.tv_guild_level, "field 'mTvGuildLevel'", TextView.class);
    viewGuildLevel = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a double tap does not open a popup or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'mTvExperience'", TextView.class);
    target.mPbExperience = Utils.findRequiredViewAsType(source, R.id.pb_experience, "field 'mPbExperience'", ProgressBar.class);
    target.mTvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'mTvLeaderName'", TextView.class);
    target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
    target.mTvGuildNumber = Utils.findRequiredViewAsType(source, R.id.tv_guild_number, "field 'mTvGuildNumber'", TextView.class);
    target.mTvAddition = Utils.findRequiredViewAsType(source, R.id.tv_addition, "field 'mTvAddition'", TextView.class);
    target.mTvTodaySummary = Utils.findRequiredViewAsType(source, R.id.tv_today_summary, "field 'mTvTodaySummary'", TextView.class);
    target.mTvAllSummary = Utils.findRequiredViewAsType(source, R.id.tv_all_summary, "field 'mTvAllSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPieView = Utils.findRequiredViewAsType(source, R.id.pieView, "field 'mPieView'", PieView.class);
    target.mScaleViewPager = Utils.findRequiredViewAsType(source, R.id.scaleViewPager, "field 'mScaleViewPager'", ScaleViewPager.class);
    target.mTvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'mTvAnnouncement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contribution_today, "field 'mTvContributionToday' and method 'onViewClicked'");
    target.mTvContributionToday = Utils.castView(view, R.id.tv_contribution_today, "field 'mTvContributionToday'", TextView.class);
    viewContributionToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contribution_all, "field 'mTvContributionAll' and method 'onViewClicked'");
    target.mTvContributionAll = Utils.castView(view, R.id.tv_contribution_all, "field 'mTvContributionAll'", TextView.class);
    viewContributionAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    target.mBtnQuitGuild = Utils.findRequiredViewAsType(source, R.id.btn_quit_guild, "field 'mBtnQuitGuild'", Button.class);
    // Ids bound only to the click method get a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_addition_problem, "method 'onViewClicked'");
    viewAdditionProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_ranking, "method 'onViewClicked'");
    viewRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_invitation, "method 'onViewClicked'");
    viewInvitation = view;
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
    GuildMainFragmentOld target = this.target;
    // A second call fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds views from its destroyed
    // layout.
    target.mIvGuildMenu = null;
    target.mIvGuildAvatar = null;
    target.mTvGuildName = null;
    target.mTvGuildOfficial = null;
    target.mTvGuildLevel = null;
    target.mTvExperience = null;
    target.mPbExperience = null;
    target.mTvLeaderName = null;
    target.mTvRanking = null;
    target.mTvGuildNumber = null;
    target.mTvAddition = null;
    target.mTvTodaySummary = null;
    target.mTvAllSummary = null;
    target.mTvMore = null;
    target.mPieView = null;
    target.mScaleViewPager = null;
    target.mTvAnnouncement = null;
    target.mTvContributionToday = null;
    target.mTvContributionAll = null;
    target.mVpContent = null;
    target.mBtnQuitGuild = null;

    // Each listener is removed before its view is released, so the view no longer reaches the
    // fragment through the anonymous listener.
    viewGuildLevel.setOnClickListener(null);
    viewGuildLevel = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewContributionToday.setOnClickListener(null);
    viewContributionToday = null;
    viewContributionAll.setOnClickListener(null);
    viewContributionAll = null;
    viewAdditionProblem.setOnClickListener(null);
    viewAdditionProblem = null;
    viewRanking.setOnClickListener(null);
    viewRanking = null;
    viewInvitation.setOnClickListener(null);
    viewInvitation = null;
  }
}
