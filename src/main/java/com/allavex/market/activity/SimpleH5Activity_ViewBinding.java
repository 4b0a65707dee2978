/*
 * Finds SimpleH5Activity's title bar and web view in the given root and stores them in its fields,
 * throwing if either is missing or has the wrong type. With no click handlers to detach, unbind
 * only clears the two fields, and a second call throws.
 */
package com.allavex.market.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.market.R;
import com.allavex.ui.view.TitleBar;

public class SimpleH5Activity_ViewBinding implements Unbinder {
  private SimpleH5Activity target;

  @UiThread
  public SimpleH5Activity_ViewBinding(SimpleH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleH5Activity_ViewBinding(SimpleH5Activity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;
  }
}
