/*
 * Wires the GoodsDetailsActivity layout into the activity. The constructor looks up each view by
 * resource id and stores it in the matching target field. Seventeen of those views also get a
 * click listener that forwards to target.onViewClicked, and those views are kept in this object's
 * own fields. Later, unbind nulls every target field, detaches each listener and drops its own
 * references. The constructor must run after the layout holding these ids is in source, because
 * every lookup is required and fails when the view is absent. unbind may run only once per
 * instance.
 */
package com.allavex.market.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;
import com.allavex.market.widget.view.ImgTextView;
import com.allavex.ui.banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity stays non-null from construction until unbind, and its null value is what
   * marks the bindings as cleared.
   */
  private GoodsDetailsActivity target;

  /**
   * Each view… field keeps one clickable view only so unbind can remove its listener. The
   * listeners capture the final target parameter, so detaching them removes the views' path back
   * to the activity.
   */
  private View view2131493526;

  private View view2131493140;

  private View view2131493578;

  private View view2131493509;

  private View view2131493486;

  private View view2131493127;

  private View view2131493125;

  private View view2131493532;

  private View view2131493531;

  private View view2131493491;

  private View view2131493476;

  private View view2131493492;

  private View view2131493438;

  private View view2131493417;

  private View view2131493423;

  private View view2131493487;

  private View view2131493488;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw lookup result long enough to be cast into
    // the target field, saved into its view… field and given its listener.
    View view;
    // Plain views are found and cast in one call; a view whose class differs from the stated one
    // makes the call throw instead of assigning.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvBaseReward = Utils.findRequiredViewAsType(source, R.id.tv_base_reward, "field 'mTvBaseReward'", TextView.class);
    target.mTvGuildReward = Utils.findRequiredViewAsType(source, R.id.tv_guild_reward, "field 'mTvGuildReward'", TextView.class);
    target.mViewAgent = Utils.findRequiredViewAsType(source, R.id.view_agent, "field 'mViewAgent'", ImgTextView.class);
    target.mTvTextReward = Utils.findRequiredViewAsType(source, R.id.tv_text_reward, "field 'mTvTextReward'", TextView.class);
    target.mTvBaseRewardDesc = Utils.findRequiredViewAsType(source, R.id.tv_base_reward_desc, "field 'mTvBaseRewardDesc'", TextView.class);
    target.mTvGuildRewardDesc = Utils.findRequiredViewAsType(source, R.id.tv_guild_reward_desc, "field 'mTvGuildRewardDesc'", TextView.class);
    target.mTvTextSelect = Utils.findRequiredViewAsType(source, R.id.tv_text_select, "field 'mTvTextSelect'", TextView.class);
    // Clickable views take two steps: the raw View is found first, so the same object can be both
    // cast into its field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_text_spec, "field 'mTvTextSpec' and method 'onViewClicked'");
    target.mTvTextSpec = Utils.castView(view, R.id.tv_text_spec, "field 'mTvTextSpec'", TextView.class);
    view2131493526 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
    // clicking after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to tell
        // the seventeen sources apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_spec, "field 'mIvGoSpec' and method 'onViewClicked'");
    target.mIvGoSpec = Utils.castView(view, R.id.iv_go_spec, "field 'mIvGoSpec'", ImageView.class);
    view2131493140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_shop, "field 'mViewShop' and method 'onViewClicked'");
    // There is no cast here: mViewShop is stored as a plain View, so any view class under
    // view_shop is accepted.
    target.mViewShop = view;
    view2131493578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvInSales = Utils.findRequiredViewAsType(source, R.id.tv_in_sales, "field 'mTvInSales'", TextView.class);
    target.mTvGoShop = Utils.findRequiredViewAsType(source, R.id.tv_go_shop, "field 'mTvGoShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_text_goods_details, "field 'mTvTextGoodsDetails' and method 'onViewClicked'");
    target.mTvTextGoodsDetails = Utils.castView(view, R.id.tv_text_goods_details, "field 'mTvTextGoodsDetails'", TextView.class);
    view2131493509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_rules, "field 'mTvRewardRules' and method 'onViewClicked'");
    target.mTvRewardRules = Utils.castView(view, R.id.tv_reward_rules, "field 'mTvRewardRules'", TextView.class);
    view2131493486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDetailWebView = Utils.findRequiredViewAsType(source, R.id.webView_details, "field 'mDetailWebView'", WebView.class);
    target.mRulesWebView = Utils.findRequiredViewAsType(source, R.id.webView_rules, "field 'mRulesWebView'", WebView.class);
    target.mTvGoodsActivity = Utils.findRequiredViewAsType(source, R.id.tv_goods_activity, "field 'mTvGoodsActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'mIvCart' and method 'onViewClicked'");
    target.mIvCart = Utils.castView(view, R.id.iv_cart, "field 'mIvCart'", ImageView.class);
    view2131493127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131493125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_sprint, "field 'mTvToSprint' and method 'onViewClicked'");
    target.mTvToSprint = Utils.castView(view, R.id.tv_to_sprint, "field 'mTvToSprint'", TextView.class);
    view2131493532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_guild_battle, "field 'mTvToGuildBattle' and method 'onViewClicked'");
    target.mTvToGuildBattle = Utils.castView(view, R.id.tv_to_guild_battle, "field 'mTvToGuildBattle'", TextView.class);
    view2131493531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    view2131493491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_params, "field 'mTvParams' and method 'onViewClicked'");
    target.mTvParams = Utils.castView(view, R.id.tv_params, "field 'mTvParams'", TextView.class);
    view2131493476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTextService = Utils.findRequiredViewAsType(source, R.id.tv_text_service, "field 'mTvTextService'", TextView.class);
    target.mIvGoService = Utils.findRequiredViewAsType(source, R.id.iv_go_service, "field 'mIvGoService'", ImageView.class);
    target.mTvTextParams = Utils.findRequiredViewAsType(source, R.id.tv_text_params, "field 'mTvTextParams'", TextView.class);
    target.mIvGoParams = Utils.findRequiredViewAsType(source, R.id.iv_go_params, "field 'mIvGoParams'", ImageView.class);
    // From here on the clickable views have no target field. view2131493492 and the five fields
    // after it are their only reference, kept just so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view2131493492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq, "method 'onViewClicked'");
    view2131493438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view2131493417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_merchant, "method 'onViewClicked'");
    view2131493423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_materials, "method 'onViewClicked'");
    view2131493487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_materials_desc, "method 'onViewClicked'");
    view2131493488 = view;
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
    GoodsDetailsActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so a repeat call is rejected even if a later step in this
    // call throws.
    this.target = null;

    // Only fields the constructor assigned are cleared; the six click-only views never had target
    // fields.
    target.mBanner = null;
    target.mTvGoodsDesc = null;
    target.mTvGoodsPrice = null;
    target.mTvBaseReward = null;
    target.mTvGuildReward = null;
    target.mViewAgent = null;
    target.mTvTextReward = null;
    target.mTvBaseRewardDesc = null;
    target.mTvGuildRewardDesc = null;
    target.mTvTextSelect = null;
    target.mTvTextSpec = null;
    target.mIvGoSpec = null;
    target.mViewShop = null;
    target.mIvAvatar = null;
    target.mTvShopName = null;
    target.mTvInSales = null;
    target.mTvGoShop = null;
    target.mTvTextGoodsDetails = null;
    target.mTvRewardRules = null;
    target.mDetailWebView = null;
    target.mRulesWebView = null;
    target.mTvGoodsActivity = null;
    target.mIvCart = null;
    target.mIvBack = null;
    target.mTvToSprint = null;
    target.mTvToGuildBattle = null;
    target.mTvOriginalPrice = null;
    target.mTvService = null;
    target.mTvParams = null;
    target.mTvTextService = null;
    target.mIvGoService = null;
    target.mTvTextParams = null;
    target.mIvGoParams = null;

    // Each listener is set to null before its reference is dropped, so the view stops calling into
    // the activity after unbind.
    view2131493526.setOnClickListener(null);
    view2131493526 = null;
    view2131493140.setOnClickListener(null);
    view2131493140 = null;
    view2131493578.setOnClickListener(null);
    view2131493578 = null;
    view2131493509.setOnClickListener(null);
    view2131493509 = null;
    view2131493486.setOnClickListener(null);
    view2131493486 = null;
    view2131493127.setOnClickListener(null);
    view2131493127 = null;
    view2131493125.setOnClickListener(null);
    view2131493125 = null;
    view2131493532.setOnClickListener(null);
    view2131493532 = null;
    view2131493531.setOnClickListener(null);
    view2131493531 = null;
    view2131493491.setOnClickListener(null);
    view2131493491 = null;
    view2131493476.setOnClickListener(null);
    view2131493476 = null;
    view2131493492.setOnClickListener(null);
    view2131493492 = null;
    view2131493438.setOnClickListener(null);
    view2131493438 = null;
    view2131493417.setOnClickListener(null);
    view2131493417 = null;
    view2131493423.setOnClickListener(null);
    view2131493423 = null;
    view2131493487.setOnClickListener(null);
    view2131493487 = null;
    // After this last pair the object holds no views and no target, so a further unbind call can
    // only throw.
    view2131493488.setOnClickListener(null);
    view2131493488 = null;
  }
}
