/*
 * Connects ActivitiesOrderFragment to its layout. The constructor finds rv_order in source and
 * stores it in mRvOrder, and unbind clears that field and drops the target.
 */
package com.allavex.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.user.R;

public class ActivitiesOrderFragment_ViewBinding implements Unbinder {
  private ActivitiesOrderFragment target;

  @UiThread
  public ActivitiesOrderFragment_ViewBinding(ActivitiesOrderFragment target, View source) {
    this.target = target;

    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesOrderFragment target = this.target;
    // unbind may run only once, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
  }
}
