/*
 * Wires ten views of ActivitiesDetailActivity's layout into the activity's fields and later clears
 * them. Each constructor looks up every field's view by id under a root view. unbind drops the
 * activity reference and nulls each field, so the views can no longer be reached through the
 * activity. The binding needs the activity's content view to be inflated already, and unbind can
 * run only once.
 */
package com.allavex.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.find.R;
import com.allavex.main.widget.MLImageView;
import com.allavex.ui.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitiesDetailActivity_ViewBinding implements Unbinder {
  private ActivitiesDetailActivity target;

  /**
   * With only the activity given, the lookup root is its window's decor view, so every bound id
   * must exist somewhere in the activity's inflated window.
   */
  @UiThread
  public ActivitiesDetailActivity_ViewBinding(ActivitiesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesDetailActivity_ViewBinding(ActivitiesDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. If a view is missing
    // or of another type, the call fails with the quoted field name in the message. A layout
    // change that drops or retypes any of these ids therefore fails here, at bind time.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mTvActivitiesMember = Utils.findRequiredViewAsType(source, R.id.tv_activities_member, "field 'mTvActivitiesMember'", TextView.class);
    target.mIvAvatarRight = Utils.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'mIvAvatarRight'", MLImageView.class);
    target.mIvAvatarMiddle = Utils.findRequiredViewAsType(source, R.id.iv_avatar_middle, "field 'mIvAvatarMiddle'", MLImageView.class);
    target.mIvAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_avatar_left, "field 'mIvAvatarLeft'", MLImageView.class);
    target.mClActivitiesRank = Utils.findRequiredViewAsType(source, R.id.cl_activities_rank, "field 'mClActivitiesRank'", ConstraintLayout.class);
    target.mRvRelatedGoods = Utils.findRequiredViewAsType(source, R.id.rv_related_goods, "field 'mRvRelatedGoods'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mBtnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'mBtnSignUp'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesDetailActivity target = this.target;
    // target is read into a local and nulled before the fields are cleared, so a second unbind
    // call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbinding.
    target.mTitlebar = null;
    target.mWebView = null;
    target.mTvActivitiesMember = null;
    target.mIvAvatarRight = null;
    target.mIvAvatarMiddle = null;
    target.mIvAvatarLeft = null;
    target.mClActivitiesRank = null;
    target.mRvRelatedGoods = null;
    target.mRefreshLayout = null;
    target.mBtnSignUp = null;
  }
}
