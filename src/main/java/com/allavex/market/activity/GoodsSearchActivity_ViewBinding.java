/*
 * Connects the GoodsSearchActivity layout to the activity. The constructor looks up five views,
 * stores four of them in target fields and gives three a click listener that forwards to
 * onViewClicked. unbind clears the four fields and detaches the three listeners, and it can run
 * only once.
 */
package com.allavex.market.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it first, which is how a repeated
   * unbind is detected.
   */
  private GoodsSearchActivity target;

  /**
   * These three fields keep the clickable views only so unbind can remove their listeners; the
   * back button has no target field at all.
   */
  private View view2131493489;

  private View view2131493051;

  private View view2131493125;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw IllegalStateException naming the quoted field or method when the id is absent
    // or the view has another class.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131493489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view2131493051 = view;
    // The edit box gets a listener too, so taps on it also reach onViewClicked, separately from
    // text input.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_line is stored as a plain View with no cast, so any view class is accepted.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131493125 = view;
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
    GoodsSearchActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mEtSearch = null;
    target.mViewLine = null;
    target.mFlContainer = null;

    // Listeners come off before the references are dropped, so the views no longer call into the
    // activity.
    view2131493489.setOnClickListener(null);
    view2131493489 = null;
    view2131493051.setOnClickListener(null);
    view2131493051 = null;
    view2131493125.setOnClickListener(null);
    view2131493125 = null;
  }
}
