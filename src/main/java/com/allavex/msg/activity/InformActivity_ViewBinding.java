/*
 * Looks up the RecyclerView and the refresh layout by id, stores them in the activity's fields,
 * and nulls those fields on unbind. Lookup throws at bind time if a view is absent or has another
 * type.
 */
package com.allavex.msg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.msg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformActivity_ViewBinding implements Unbinder {
  private InformActivity target;

  @UiThread
  public InformActivity_ViewBinding(InformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivity_ViewBinding(InformActivity target, View source) {
    this.target = target;

    target.mRvInform = Utils.findRequiredViewAsType(source, R.id.rv_inform, "field 'mRvInform'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformActivity target = this.target;
    // Guards against unbinding twice, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvInform = null;
    target.mRefreshLayout = null;
  }
}
