/*
 * Connects GuildSettingActivity to its layout. The constructor looks up four display views and
 * stores them in the activity's fields. It then attaches a click listener to six views, and all
 * six forward to the activity's single onViewClicked, which tells them apart by id. Each clickable
 * view is also kept in a field so unbind can later detach its listener and drop the reference;
 * unbind may run only once.
 */
package com.allavex.guild.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.guild.R;

public class GuildSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private GuildSettingActivity target;

  private View view2131493156;

  private View view2131493172;

  private View view2131493142;

  private View view2131493137;

  private View view2131493139;

  private View view2131493169;

  @UiThread
  public GuildSettingActivity_ViewBinding(GuildSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildSettingActivity_ViewBinding(final GuildSettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if a view is missing from the layout or has another type, instead of leaving
    // the field null.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvConditionsText = Utils.findRequiredViewAsType(source, R.id.tv_conditions_text, "field 'mTvConditionsText'", TextView.class);
    target.mTvAnnouncementText = Utils.findRequiredViewAsType(source, R.id.tv_announcement_text, "field 'mTvAnnouncementText'", TextView.class);
    target.mTvApplicationNumber = Utils.findRequiredViewAsType(source, R.id.tv_application_number, "field 'mTvApplicationNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guild_avatar, "method 'onViewClicked'");
    view2131493156 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_management, "method 'onViewClicked'");
    view2131493172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conditions, "method 'onViewClicked'");
    view2131493142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_announcement, "method 'onViewClicked'");
    view2131493137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_application_list, "method 'onViewClicked'");
    view2131493139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leader_welfare, "method 'onViewClicked'");
    view2131493169 = view;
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
    GuildSettingActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvConditionsText = null;
    target.mTvAnnouncementText = null;
    target.mTvApplicationNumber = null;

    // Removing each listener ends the anonymous listener's reference to the activity.
    view2131493156.setOnClickListener(null);
    view2131493156 = null;
    view2131493172.setOnClickListener(null);
    view2131493172 = null;
    view2131493142.setOnClickListener(null);
    view2131493142 = null;
    view2131493137.setOnClickListener(null);
    view2131493137 = null;
    view2131493139.setOnClickListener(null);
    view2131493139 = null;
    view2131493169.setOnClickListener(null);
    view2131493169 = null;
  }
}
