/*
 * Binds RecentSearchFragment's recycler view field to the rv_recent_search view in the inflated
 * layout and clears it on unbind.
 */
package com.allavex.market.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.market.R;

public class RecentSearchFragment_ViewBinding implements Unbinder {
  private RecentSearchFragment target;

  @UiThread
  public RecentSearchFragment_ViewBinding(RecentSearchFragment target, View source) {
    this.target = target;

    target.mRvRecentSearch = Utils.findRequiredViewAsType(source, R.id.rv_recent_search, "field 'mRvRecentSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentSearchFragment target = this.target;
    // Calling unbind twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecentSearch = null;
  }
}
