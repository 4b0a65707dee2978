/*
 * Looks up MyActivitiesActivity's tab strip and pager by id when constructed, and nulls both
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

public class MyActivitiesActivity_ViewBinding implements Unbinder {
  private MyActivitiesActivity target;

  /**
   * The single-argument form uses the activity's decor view as the lookup root.
   */
  @UiThread
  public MyActivitiesActivity_ViewBinding(MyActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivitiesActivity_ViewBinding(MyActivitiesActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent or the view has another type.
    target.mTlActivities = Utils.findRequiredViewAsType(source, R.id.tl_activities, "field 'mTlActivities'", TabLayout.class);
    target.mVpActivities = Utils.findRequiredViewAsType(source, R.id.vp_activities, "field 'mVpActivities'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivitiesActivity target = this.target;
    // target is nulled first, so calling unbind twice fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlActivities = null;
    target.mVpActivities = null;
  }
}
