/*
 * Connects an ActivitiesFragment to its inflated layout. The constructor finds the recycler view
 * and the refresh layout by id and stores them in the fragment's fields, and unbind clears them
 * again. Each binding can be unbound once; a second call finds target null and throws.
 */
package com.allavex.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.find.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  private ActivitiesFragment target;

  @UiThread
  public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when source lacks the id or the view there
    // has another type.
    target.mRvMyPersonal = Utils.findRequiredViewAsType(source, R.id.rv_my_personal, "field 'mRvMyPersonal'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is caught by the null check
    // above.
    this.target = null;

    target.mRvMyPersonal = null;
    target.mRefreshLayout = null;
  }
}
