/*
 * Fills ShopIndexActivity's annotated fields with views from the given layout root and fails at
 * once if a required view is missing or has the wrong type. Clicks on the back icon go to
 * onViewClicked. unbind nulls every field, detaches the click listener and can run only once.
 */
package com.allavex.market.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;

public class ShopIndexActivity_ViewBinding implements Unbinder {
  private ShopIndexActivity target;

  /**
   * Holds the back icon so unbind can remove its listener.
   */
  private View view7f100044;

  @UiThread
  public ShopIndexActivity_ViewBinding(ShopIndexActivity target) {
    // Searches under the window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopIndexActivity_ViewBinding(final ShopIndexActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the expected type, and names
    // the field in the message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f100044 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'mTvShopDesc'", TextView.class);
    target.mTvInSales = Utils.findRequiredViewAsType(source, R.id.tv_in_sales, "field 'mTvInSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIndexActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mIvBack = null;
    target.mIvCover = null;
    target.mTabLayout = null;
    target.mVpContent = null;
    target.mIvAvatar = null;
    target.mTvShopName = null;
    target.mTvShopDesc = null;
    target.mTvInSales = null;

    // Uses the separately held reference, because mIvBack has already been nulled above.
    view7f100044.setOnClickListener(null);
    view7f100044 = null;
  }
}
