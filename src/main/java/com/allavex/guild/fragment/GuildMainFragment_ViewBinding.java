/*
 * Wires GuildMainFragment's guild summary views into its fields and routes taps on seven views to
 * the fragment's single onViewClicked handler. The constructor fills 19 fragment fields from the
 * inflated layout and attaches the listeners. It also keeps its own references to the clickable
 * views. unbind later uses those references to null the fragment fields and detach every listener,
 * so the binding must be built once per inflated view and unbound once.
 */
package com.allavex.guild.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.allavex.guild.widget.PieView;
import com.allavex.guild.widget.ScaleViewPager;

public class GuildMainFragment_ViewBinding implements Unbinder {
  private GuildMainFragment target;

  /**
   * These seven fields hold each clickable view only so unbind can remove its listener. Three of
   * them (addition problem, ranking, invitation) have no matching fragment field and are reachable
   * only through this class.
   */
  private View tvGuildLevelView;

  private View tvMoreView;

  private View tvContributionTodayView;

  private View tvContributionAllView;

  private View ivAdditionProblemView;

  private View cvRankingView;

  private View cvInvitationView;

  /**
   * Runs on the main thread after inflation. If an id is missing or a view has the wrong type, the
   * findRequired and cast calls throw IllegalStateException, and the quoted description names the
   * field or method involved. Layout ids and fragment field types must therefore stay in step.
   */
  @UiThread
  public GuildMainFragment_ViewBinding(final GuildMainFragment target, View source) {
    this.target = target;

    View view;
    target.mIvGuildMenu = Utils.findRequiredViewAsType(source, R.id.iv_guild_menu, "field 'mIvGuildMenu'", ImageView.class);
    target.mIvGuildAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guild_avatar, "field 'mIvGuildAvatar'", ImageView.class);
    target.mTvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guild_name, "field 'mTvGuildName'", TextView.class);
    target.mTvGuildOfficial = Utils.findRequiredViewAsType(source, R.id.tv_guild_official, "field 'mTvGuildOfficial'", TextView.class);
    // A view that both fills a field and takes a click is looked up once. It is cast for the
    // field, kept for unbind, then given its listener; the more, today and all-time contribution
    // views repeat this pattern.
    view = Utils.findRequiredView(source, R.id.tv_guild_level, "field 'mTvGuildLevel' and method 'onViewClicked'");
    target.mTvGuildLevel = Utils.castView(view, R.id.tv_guild_level, "field 'mTvGuildLevel'", TextView.class);
    tvGuildLevelView = view;
    // Every listener forwards the clicked view to the one target.onViewClicked, so that method has
    // to tell the seven sources apart itself. DebouncingOnClickListener drops further clicks that
    // arrive before the first one has been handled.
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
    tvMoreView = view;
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
    tvContributionTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contribution_all, "field 'mTvContributionAll' and method 'onViewClicked'");
    target.mTvContributionAll = Utils.castView(view, R.id.tv_contribution_all, "field 'mTvContributionAll'", TextView.class);
    tvContributionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are looked up only for their click, so there is no cast and no fragment
    // field to fill.
    view = Utils.findRequiredView(source, R.id.iv_addition_problem, "method 'onViewClicked'");
    ivAdditionProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_ranking, "method 'onViewClicked'");
    cvRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_invitation, "method 'onViewClicked'");
    cvInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing this.target first makes a second unbind throw "Bindings already cleared." instead of
   * silently running again. The fragment fields are then nulled so the fragment stops holding the
   * views after its view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuildMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each anonymous listener captures target, so leaving it attached would keep the fragment
    // reachable from the view tree.
    tvGuildLevelView.setOnClickListener(null);
    tvGuildLevelView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvContributionTodayView.setOnClickListener(null);
    tvContributionTodayView = null;
    tvContributionAllView.setOnClickListener(null);
    tvContributionAllView = null;
    ivAdditionProblemView.setOnClickListener(null);
    ivAdditionProblemView = null;
    cvRankingView.setOnClickListener(null);
    cvRankingView = null;
    cvInvitationView.setOnClickListener(null);
    cvInvitationView = null;
  }
}
