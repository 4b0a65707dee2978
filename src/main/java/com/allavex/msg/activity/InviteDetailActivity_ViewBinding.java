/*
 * Binds the invite screen. Each of the twelve display fields is looked up by id and cast to its
 * expected type, and both action buttons get a click listener that forwards to onViewClicked. The
 * button views are kept in their own fields so unbind can detach the listeners, and unbind also
 * nulls every view field on the activity. A missing view fails the constructor immediately, so the
 * layout must already be in place.
 */
package com.allavex.msg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.msg.R;

public class InviteDetailActivity_ViewBinding implements Unbinder {
  private InviteDetailActivity target;

  /**
   * Held only so that unbind can clear this button's listener and drop the reference.
   */
  private View btnInviteRefuseView;
  private View btnInviteAgreeView;

  @UiThread
  public InviteDetailActivity_ViewBinding(InviteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDetailActivity_ViewBinding(final InviteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'mTvInviteTitle'", TextView.class);
    target.mTvInviteContent = Utils.findRequiredViewAsType(source, R.id.tv_invite_content, "field 'mTvInviteContent'", TextView.class);
    target.mIvGuildAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guild_avatar, "field 'mIvGuildAvatar'", ImageView.class);
    target.mTvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guild_name, "field 'mTvGuildName'", TextView.class);
    target.mTvGuildOfficial = Utils.findRequiredViewAsType(source, R.id.tv_guild_official, "field 'mTvGuildOfficial'", TextView.class);
    target.mTvGuildLevel = Utils.findRequiredViewAsType(source, R.id.tv_guild_level, "field 'mTvGuildLevel'", TextView.class);
    target.mTvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'mTvExperience'", TextView.class);
    target.mPbExperience = Utils.findRequiredViewAsType(source, R.id.pb_experience, "field 'mPbExperience'", ProgressBar.class);
    target.mTvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'mTvLeaderName'", TextView.class);
    target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
    target.mTvGuildNumber = Utils.findRequiredViewAsType(source, R.id.tv_guild_number, "field 'mTvGuildNumber'", TextView.class);
    target.mTvAddition = Utils.findRequiredViewAsType(source, R.id.tv_addition, "field 'mTvAddition'", TextView.class);
    // The description names the handler method, so a failed lookup reports which click binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.btn_invite_refuse, "method 'onViewClicked'");
    btnInviteRefuseView = view;
    // The debouncing listener ignores further clicks until the main thread has run a reset posted
    // after the first one. A rapid double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_agree, "method 'onViewClicked'");
    btnInviteAgreeView = view;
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
    InviteDetailActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInviteTitle = null;
    target.mTvInviteContent = null;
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

    // Clearing the listeners means the buttons no longer hold the activity through the captured
    // target.
    btnInviteRefuseView.setOnClickListener(null);
    btnInviteRefuseView = null;
    btnInviteAgreeView.setOnClickListener(null);
    btnInviteAgreeView = null;
  }
}
