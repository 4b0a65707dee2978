/*
 * Looks up MyCollectionActivity's tab strip and pager by id when constructed, and nulls both
 * fields on unbind.
 */
package com.allavex.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.find.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * With only the activity given, lookups run under its window's decor view.
   */
  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class throws here, naming the quoted field.
    target.mTlCollection = Utils.findRequiredViewAsType(source, R.id.tl_collection, "field 'mTlCollection'", TabLayout.class);
    target.mVpCollection = Utils.findRequiredViewAsType(source, R.id.vp_collection, "field 'mVpCollection'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Since target is cleared before the fields, a second unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlCollection = null;
    target.mVpCollection = null;
  }
}
