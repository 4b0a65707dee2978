/*
 * Butter Knife binding for ArticleCollectionActivity. It assigns the line view and sends clicks
 * from both buttons to the same onViewClicked, which tells them apart by view id. unbind clears
 * the field and both listeners.
 */
package com.allavex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.user.R;

public class ArticleCollectionActivity_ViewBinding implements Unbinder {
  private ArticleCollectionActivity target;

  /**
   * The buttons have no activity fields, so these references are the only way unbind can reach
   * them.
   */
  private View btnSmallView;
  private View btnBigView;

  @UiThread
  public ArticleCollectionActivity_ViewBinding(ArticleCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleCollectionActivity_ViewBinding(final ArticleCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View, so there is no type check for this field.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.btn_small, "method 'onViewClicked'");
    btnSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed so the activity's switch on getId can choose the shrink or
        // the grow branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_big, "method 'onViewClicked'");
    btnBigView = view;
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
    ArticleCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;

    // Both listeners are removed, so neither button can call into the activity after unbinding.
    btnSmallView.setOnClickListener(null);
    btnSmallView = null;
    btnBigView.setOnClickListener(null);
    btnBigView = null;
  }
}
