/*
 * Binds FindDetailActivity's title bar, WebView and related-goods list by id from its layout, and
 * clears them again on unbind.
 */
package com.allavex.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.find.R;
import com.allavex.ui.view.TitleBar;

public class FindDetailActivity_ViewBinding implements Unbinder {
  private FindDetailActivity target;

  /**
   * The lookup root is the activity's decor view, so the layout must already be inflated when this
   * runs.
   */
  @UiThread
  public FindDetailActivity_ViewBinding(FindDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailActivity_ViewBinding(FindDetailActivity target, View source) {
    this.target = target;

    // A missing or differently typed view fails here, with the quoted field name in the message.
    // The activity declares these with R2 ids, while the lookups use R.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mRvRelatedGoods = Utils.findRequiredViewAsType(source, R.id.rv_related_goods, "field 'mRvRelatedGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDetailActivity target = this.target;
    // target is cleared before the fields are, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mWebView = null;
    target.mRvRelatedGoods = null;
  }
}
