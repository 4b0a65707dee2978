/*
 * Connects a FindMainFragment to its layout. The constructor finds the TabLayout and the ViewPager
 * by id and stores them in the fragment, and unbind clears them. Unbinding works once; a repeated
 * call throws IllegalStateException.
 */
package com.allavex.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.find.R;

public class FindMainFragment_ViewBinding implements Unbinder {
  private FindMainFragment target;

  @UiThread
  public FindMainFragment_ViewBinding(FindMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or has
    // the wrong view type.
    target.mTlMain = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'mTlMain'", TabLayout.class);
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so that any later unbind fails at the check above.
    this.target = null;

    target.mTlMain = null;
    target.mVpMain = null;
  }
}
