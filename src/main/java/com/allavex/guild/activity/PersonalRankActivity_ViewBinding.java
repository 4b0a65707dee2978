/*
 * Butter Knife view binding for PersonalRankActivity. The constructors look up each view the
 * activity declares with @BindView and store it in the matching field, and unbind clears the
 * fields again. The one-argument constructor searches the window's decor view, so the activity's
 * content view must already be set. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws an exception naming the field when a view is missing or of the wrong type.
 */
package com.allavex.guild.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalRankActivity_ViewBinding implements Unbinder {
  private PersonalRankActivity target;

  @UiThread
  public PersonalRankActivity_ViewBinding(PersonalRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalRankActivity_ViewBinding(PersonalRankActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvUserGo = Utils.findRequiredViewAsType(source, R.id.iv_guild_go, "field 'mIvUserGo'", ImageView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guild_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_guild_name, "field 'mTvUserName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvAddition = Utils.findRequiredViewAsType(source, R.id.tv_addition, "field 'mTvAddition'", TextView.class);
    target.mTvTotalContribution = Utils.findRequiredViewAsType(source, R.id.tv_total_contribution, "field 'mTvTotalContribution'", TextView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalRankActivity target = this.target;
    // A second unbind is an error, not a no-op. Clearing target before the fields means this
    // binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any code that touches
    // them afterwards gets null.
    target.mEtSearch = null;
    target.mIvUserGo = null;
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvLevel = null;
    target.mTvRank = null;
    target.mTvAddition = null;
    target.mTvTotalContribution = null;
    target.mRvContent = null;
    target.mRefreshLayout = null;
  }
}
