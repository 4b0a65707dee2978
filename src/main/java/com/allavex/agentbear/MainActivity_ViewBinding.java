/*
 * Binds the five tab icons and five tab labels of MainActivity to its fields, and releases them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root view it is given. unbind may run once and nulls every field
 * that the constructor set.
 */
package com.allavex.agentbear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value here is how a repeated unbind
   * is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws and names the field if the id is absent from the layout or the
    // view has a different type.
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mIvClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
    target.mIvGuild = Utils.findRequiredViewAsType(source, R.id.iv_guild, "field 'mIvGuild'", ImageView.class);
    target.mIvFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'mIvFind'", ImageView.class);
    target.mIvPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'mIvPersonal'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mTvGuild = Utils.findRequiredViewAsType(source, R.id.tv_guild, "field 'mTvGuild'", TextView.class);
    target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
    target.mTvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'mTvPersonal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHome = null;
    target.mIvClassify = null;
    target.mIvGuild = null;
    target.mIvFind = null;
    target.mIvPersonal = null;
    target.mTvHome = null;
    target.mTvClassify = null;
    target.mTvGuild = null;
    target.mTvFind = null;
    target.mTvPersonal = null;
  }
}
