/*
 * Binds MyGuildActRankActivity's title bar, list and refresh layout to their views in the layout,
 * and clears those fields again on unbind. It attaches no click handlers.
 */
package com.allavex.guild.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.allavex.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGuildActRankActivity_ViewBinding implements Unbinder {
  private MyGuildActRankActivity target;

  @UiThread
  public MyGuildActRankActivity_ViewBinding(MyGuildActRankActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGuildActRankActivity_ViewBinding(MyGuildActRankActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is absent or has another type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGuildActRankActivity target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRvContent = null;
    target.mRefreshLayout = null;
  }
}
