/*
 * Looks up the tab strip and pager of GoodsMarketingActivity by id when constructed, and nulls
 * both fields on unbind.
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

public class GoodsMarketingActivity_ViewBinding implements Unbinder {
  private GoodsMarketingActivity target;

  /**
   * With only the activity given, the lookup root is its window's decor view.
   */
  @UiThread
  public GoodsMarketingActivity_ViewBinding(GoodsMarketingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsMarketingActivity_ViewBinding(GoodsMarketingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view is not of
    // the requested class.
    target.mTlMarketing = Utils.findRequiredViewAsType(source, R.id.tl_marketing, "field 'mTlMarketing'", TabLayout.class);
    target.mVpMarketing = Utils.findRequiredViewAsType(source, R.id.vp_marketing, "field 'mVpMarketing'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMarketingActivity target = this.target;
    // Because target is nulled before the fields, a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlMarketing = null;
    target.mVpMarketing = null;
  }
}
