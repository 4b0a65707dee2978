/*
 * Connects AfterSalesApplyLevel2Activity to its layout. It stores the title bar, the kind label
 * and the photo list, found by id, in the activity's fields, and routes taps on the confirm button
 * to the no-argument onViewClicked. Each required lookup throws if the id is missing from the
 * layout or the view has the wrong type. unbind clears the fields and the listener, and it throws
 * if called a second time.
 */
package com.allavex.market.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;
import com.allavex.ui.view.TitleBar;

public class AfterSalesApplyLevel2Activity_ViewBinding implements Unbinder {
  private AfterSalesApplyLevel2Activity target;

  private View view2131492947;

  @UiThread
  public AfterSalesApplyLevel2Activity_ViewBinding(AfterSalesApplyLevel2Activity target) {
    // Binds against the whole window, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesApplyLevel2Activity_ViewBinding(final AfterSalesApplyLevel2Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'mTvApplyType'", TextView.class);
    target.mRvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'mRvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131492947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the target method takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesApplyLevel2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvApplyType = null;
    target.mRvPics = null;

    view2131492947.setOnClickListener(null);
    view2131492947 = null;
  }
}
