/*
 * Binds the views of the activity-detail layout to the fields of an ActDetailActivity and clears
 * them again. The constructor looks up each view by id under a root view and assigns it to the
 * matching field. unbind nulls every field that the constructor set and may be called once. Both
 * are marked to run on the UI thread.
 */
package com.allavex.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.find.R;
import com.allavex.main.widget.MLImageView;
import com.allavex.ui.view.TitleBar;

public class ActDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how a second unbind is detected.
   */
  private ActDetailActivity target;

  @UiThread
  public ActDetailActivity_ViewBinding(ActDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity content,
    // and the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActDetailActivity_ViewBinding(ActDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The message names the field, so a layout and a field list that disagree fail here, at
    // bind time, rather than at first use.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mTvActivitiesMember = Utils.findRequiredViewAsType(source, R.id.tv_activities_member, "field 'mTvActivitiesMember'", TextView.class);
    // The three avatars are looked up as MLImageView; a plain ImageView under these ids would fail
    // the type check.
    target.mIvAvatarRight = Utils.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'mIvAvatarRight'", MLImageView.class);
    target.mIvAvatarMiddle = Utils.findRequiredViewAsType(source, R.id.iv_avatar_middle, "field 'mIvAvatarMiddle'", MLImageView.class);
    target.mIvAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_avatar_left, "field 'mIvAvatarLeft'", MLImageView.class);
    // Both ConstraintLayout fields are used as click targets by the activity, for the rank area
    // and the goods area.
    target.mClActivitiesRank = Utils.findRequiredViewAsType(source, R.id.cl_activities_rank, "field 'mClActivitiesRank'", ConstraintLayout.class);
    target.mIvSpuPic = Utils.findRequiredViewAsType(source, R.id.iv_spu_pic, "field 'mIvSpuPic'", ImageView.class);
    target.mTvSpuName = Utils.findRequiredViewAsType(source, R.id.tv_spu_name, "field 'mTvSpuName'", TextView.class);
    target.mTvSpuPrice = Utils.findRequiredViewAsType(source, R.id.tv_spu_price, "field 'mTvSpuPrice'", TextView.class);
    target.mTvGuildAddition = Utils.findRequiredViewAsType(source, R.id.tv_guild_addition, "field 'mTvGuildAddition'", TextView.class);
    target.mTvBaseReward = Utils.findRequiredViewAsType(source, R.id.tv_base_reward, "field 'mTvBaseReward'", TextView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    target.mClGoods = Utils.findRequiredViewAsType(source, R.id.cl_goods, "field 'mClGoods'", ConstraintLayout.class);
    target.mBtnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'mBtnSignUp'", Button.class);
    target.mTvSpuShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_spu_show_price, "field 'mTvSpuShowPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActDetailActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binder no longer holds the activity; the lines below mean
    // the activity no longer holds its views.
    this.target = null;

    target.mTitlebar = null;
    target.mWebView = null;
    target.mTvActivitiesMember = null;
    target.mIvAvatarRight = null;
    target.mIvAvatarMiddle = null;
    target.mIvAvatarLeft = null;
    target.mClActivitiesRank = null;
    target.mIvSpuPic = null;
    target.mTvSpuName = null;
    target.mTvSpuPrice = null;
    target.mTvGuildAddition = null;
    target.mTvBaseReward = null;
    target.mTvAgent = null;
    target.mClGoods = null;
    target.mBtnSignUp = null;
    target.mTvSpuShowPrice = null;
  }
}
