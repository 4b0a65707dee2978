/*
 * Links GuildNoticeActivity's three view fields to views found by id, sends taps on the push view
 * to onViewClicked, and undoes both in unbind. view2131493181 keeps the push view so its listener
 * can be cleared. unbind throws if it is called a second time.
 */
package com.allavex.guild.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.allavex.ui.view.TitleBar;

public class GuildNoticeActivity_ViewBinding implements Unbinder {
  private GuildNoticeActivity target;

  private View view2131493181;

  @UiThread
  public GuildNoticeActivity_ViewBinding(GuildNoticeActivity target) {
    // The decor view is the search root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildNoticeActivity_ViewBinding(final GuildNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted string names
    // the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mEtNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'mEtNotice'", EditText.class);
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
    view2131493181 = view;
    // Debounced, so a quick double tap does not submit the notice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuildNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtNotice = null;
    target.mTvWordCount = null;

    // Clearing the listener stops the push view from still reaching the activity after unbind.
    view2131493181.setOnClickListener(null);
    view2131493181 = null;
  }
}
