/*
 * Connects a PictureFragment to its layout. The constructor looks up the picture recycler view and
 * the refresh layout by id and stores them in the fragment, and unbind clears them. A binding may
 * be unbound once; a second call throws IllegalStateException.
 */
package com.allavex.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.find.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PictureFragment_ViewBinding implements Unbinder {
  private PictureFragment target;

  @UiThread
  public PictureFragment_ViewBinding(PictureFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when source has no view with that id or the
    // view has another type.
    target.mRvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'mRvPicture'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind fails at the null check above.
    this.target = null;

    target.mRvPicture = null;
    target.mRefreshLayout = null;
  }
}
