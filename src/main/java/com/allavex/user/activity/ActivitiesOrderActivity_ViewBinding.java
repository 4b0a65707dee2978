/*
 * Butter Knife binding for ActivitiesOrderActivity. The constructor finds each annotated view
 * under a root view and assigns it to the matching activity field. unbind clears those fields and
 * the stored target. Each error string names its field, so a missing or wrongly typed view fails
 * with a readable message.
 */
package com.allavex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.ui.view.TitleBar;
import com.allavex.user.R;

public class ActivitiesOrderActivity_ViewBinding implements Unbinder {
  private ActivitiesOrderActivity target;

  @UiThread
  public ActivitiesOrderActivity_ViewBinding(ActivitiesOrderActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesOrderActivity_ViewBinding(ActivitiesOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is not found under source, or if the view found is not a TitleBar.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mIvActivitiesImg = Utils.findRequiredViewAsType(source, R.id.iv_activities_img, "field 'mIvActivitiesImg'", ImageView.class);
    target.mTvActivitiesTitle = Utils.findRequiredViewAsType(source, R.id.tv_activities_title, "field 'mTvActivitiesTitle'", TextView.class);
    target.mTvActivitiesDescription = Utils.findRequiredViewAsType(source, R.id.tv_activities_description, "field 'mTvActivitiesDescription'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'mTvRewardNum'", TextView.class);
    target.mTlOrder = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'mTlOrder'", TabLayout.class);
    target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mVpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesOrderActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any use of the views from the activity gives a
    // NullPointerException.
    target.mTitlebar = null;
    target.mIvActivitiesImg = null;
    target.mTvActivitiesTitle = null;
    target.mTvActivitiesDescription = null;
    target.mTvOrderNum = null;
    target.mTvRewardNum = null;
    target.mTlOrder = null;
    target.mVpOrder = null;
  }
}
