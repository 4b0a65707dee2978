/*
 * Connects CategoryFragment to its inflated layout. The constructor looks up the two RecyclerViews
 * and the refresh layout by id, stores them in the fragment's fields, and adds debounced click
 * listeners for search and filter. unbind reverses this and may run only once.
 */
package com.allavex.market.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View tvSearchView;
  private View tvFilterView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // A search tap calls the no-argument onViewClicked first, then onViewClicked(View), which
    // opens the search screen.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked' and method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    // A filter tap goes only to onViewClicked(View), which shows the sort popup.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
    tvFilterView = view;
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
    CategoryFragment target = this.target;
    // target is cleared before the fields are, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;
    target.mRvGoods = null;
    target.mRefreshLayout = null;

    // The listeners are removed so the views no longer reference the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
