/*
 * Connects an InfoFragment to its layout. The constructor finds the info recycler view and the
 * refresh layout by id and assigns them, and unbind sets both back to null. Unbinding is allowed
 * once; a second call throws IllegalStateException.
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

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  @UiThread
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is not in source or the view is
    // not of the requested type.
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that a repeated unbind is rejected by the check above.
    this.target = null;

    target.mRvInfo = null;
    target.mRefreshLayout = null;
  }
}
