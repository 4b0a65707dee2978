/*
 * Connects MarketMainFragment to its inflated layout. The constructor finds each view by id, casts
 * it to the field's type and stores it on the fragment. For the seven clickable views it also sets
 * a debouncing listener that forwards to onViewClicked and keeps the view in a field here. unbind
 * nulls every view field on the fragment and then detaches those listeners; a second call throws
 * IllegalStateException.
 */
package com.allavex.market.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;
import com.allavex.ui.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MarketMainFragment target;

  /**
   * Each of the seven view fields keeps one clickable view so unbind can remove its listener:
   * view2131493489 tv_search, view2131493445 tv_goods_desc, view2131493127 iv_cart, view2131493144
   * iv_message, view2131493454 tv_hot_more, view2131493471 tv_new_more, view2131493463
   * tv_like_more.
   */
  private View view2131493489;

  private View view2131493445;

  private View view2131493127;

  private View view2131493144;

  private View view2131493454;

  private View view2131493471;

  private View view2131493463;

  /**
   * Must run on the UI thread against the fragment's inflated root; each required lookup throws if
   * the id is missing, and the quoted text names the field or method in that error.
   */
  @UiThread
  public MarketMainFragment_ViewBinding(final MarketMainFragment target, View source) {
    this.target = target;

    View view;
    target.mRvNavigation = Utils.findRequiredViewAsType(source, R.id.rv_navigation, "field 'mRvNavigation'", RecyclerView.class);
    // A view that is both a field and a click target is found once, cast into the field, kept for
    // unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131493489 = view;
    // ButterKnife's debouncing listener drops clicks that come before the main thread re-enables
    // it, so a quick double tap on search, cart or message opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mIvPersonalAct = Utils.findRequiredViewAsType(source, R.id.iv_personal_activity, "field 'mIvPersonalAct'", ImageView.class);
    target.mIvGuildAct = Utils.findRequiredViewAsType(source, R.id.iv_guild_activity, "field 'mIvGuildAct'", ImageView.class);
    target.mRvGoodsHot = Utils.findRequiredViewAsType(source, R.id.rv_goods_hot, "field 'mRvGoodsHot'", RecyclerView.class);
    target.mRvGoodsNew = Utils.findRequiredViewAsType(source, R.id.rv_goods_new, "field 'mRvGoodsNew'", RecyclerView.class);
    target.mRvGoodsLike = Utils.findRequiredViewAsType(source, R.id.rv_goods_like, "field 'mRvGoodsLike'", RecyclerView.class);
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc' and method 'onViewClicked'");
    target.mTvGoodsDesc = Utils.castView(view, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    view2131493445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mTvTransmit = Utils.findRequiredViewAsType(source, R.id.tv_transmit, "field 'mTvTransmit'", TextView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    target.mRvGoodsNormal = Utils.findRequiredViewAsType(source, R.id.rv_goods_normal, "field 'mRvGoodsNormal'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvSalePics = Utils.findRequiredViewAsType(source, R.id.rv_sale_pics, "field 'mRvSalePics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'mIvCart' and method 'onViewClicked'");
    target.mIvCart = Utils.castView(view, R.id.iv_cart, "field 'mIvCart'", ImageView.class);
    view2131493127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    view2131493144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSaleArticle = Utils.findRequiredViewAsType(source, R.id.iv_sale_article, "field 'mIvSaleArticle'", ImageView.class);
    // The three "more" links have no field on the fragment; only their click handling is bound.
    view = Utils.findRequiredView(source, R.id.tv_hot_more, "method 'onViewClicked'");
    view2131493454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_more, "method 'onViewClicked'");
    view2131493471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_more, "method 'onViewClicked'");
    view2131493463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMainFragment target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views from the old hierarchy, so
    // touching one after unbind gives null.
    target.mRvNavigation = null;
    target.mTvSearch = null;
    target.mBanner = null;
    target.mIvPersonalAct = null;
    target.mIvGuildAct = null;
    target.mRvGoodsHot = null;
    target.mRvGoodsNew = null;
    target.mRvGoodsLike = null;
    target.mIvGoodsPic = null;
    target.mTvGoodsDesc = null;
    target.mIvAvatar = null;
    target.mTvShop = null;
    target.mTvTransmit = null;
    target.mTvAgent = null;
    target.mRvGoodsNormal = null;
    target.mRefreshLayout = null;
    target.mRvSalePics = null;
    target.mIvCart = null;
    target.mIvMessage = null;
    target.mIvSaleArticle = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener.
    view2131493489.setOnClickListener(null);
    view2131493489 = null;
    view2131493445.setOnClickListener(null);
    view2131493445 = null;
    view2131493127.setOnClickListener(null);
    view2131493127 = null;
    view2131493144.setOnClickListener(null);
    view2131493144 = null;
    view2131493454.setOnClickListener(null);
    view2131493454 = null;
    view2131493471.setOnClickListener(null);
    view2131493471 = null;
    view2131493463.setOnClickListener(null);
    view2131493463 = null;
  }
}
