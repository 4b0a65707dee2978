/*
 * Connects GuildMemberActivity's bound fields and click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id and assigns it to the
 * matching field. It then routes taps on the select-all and kick-out views to onViewClicked.
 * view2131493191 and view2131493166 keep those two views so unbind can remove their listeners, and
 * unbind may run only once.
 */
package com.allavex.guild.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.allavex.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuildMemberActivity_ViewBinding implements Unbinder {
  private GuildMemberActivity target;

  private View view2131493191;

  private View view2131493166;

  @UiThread
  public GuildMemberActivity_ViewBinding(GuildMemberActivity target) {
    // Uses the window's decor view as the root, so views are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildMemberActivity_ViewBinding(final GuildMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRvManagement = Utils.findRequiredViewAsType(source, R.id.rv_management, "field 'mRvManagement'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mClManage = Utils.findRequiredViewAsType(source, R.id.cl_manage, "field 'mClManage'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    view2131493191 = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so one tap cannot fire select-all or kick-out twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kick_out, "method 'onViewClicked'");
    view2131493166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuildMemberActivity target = this.target;
    // A second unbind throws here instead of reaching the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRvManagement = null;
    target.mRefreshLayout = null;
    target.mClManage = null;

    // Removing the listeners stops these views from still reaching the activity through the
    // anonymous listener.
    view2131493191.setOnClickListener(null);
    view2131493191 = null;
    view2131493166.setOnClickListener(null);
    view2131493166 = null;
  }
}
