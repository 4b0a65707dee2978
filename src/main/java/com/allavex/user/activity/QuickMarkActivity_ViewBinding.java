/*
 * Connects QuickMarkActivity's three annotated fields to views in its layout and routes the image
 * view and confirm button to onViewClicked. Each view is found by id and checked against its field
 * type, and the two clickable views get DebouncingOnClickListener instances. Those two views are
 * kept here so unbind can detach them. unbind clears target first, so a repeated call throws
 * IllegalStateException.
 */
package com.allavex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.main.widget.MLImageView;
import com.allavex.user.R;

public class QuickMarkActivity_ViewBinding implements Unbinder {
  private QuickMarkActivity target;

  private View view2131493021;

  private View view2131492923;

  @UiThread
  public QuickMarkActivity_ViewBinding(QuickMarkActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickMarkActivity_ViewBinding(final QuickMarkActivity target, View source) {
    this.target = target;

    View view;
    target.mIvUploadQrCode = Utils.findRequiredViewAsType(source, R.id.iv_upload_qr_code, "field 'mIvUploadQrCode'", ImageView.class);
    target.mTvUploadQrCode = Utils.findRequiredViewAsType(source, R.id.tv_upload_qr_code, "field 'mTvUploadQrCode'", TextView.class);
    // The same view serves as the mIvUploadData field and as a click source, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_upload_data, "field 'mIvUploadData' and method 'onViewClicked'");
    target.mIvUploadData = Utils.castView(view, R.id.iv_upload_data, "field 'mIvUploadData'", MLImageView.class);
    view2131493021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is kept only in this binding, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131492923 = view;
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
    QuickMarkActivity target = this.target;
    // Prevents a second unbind from reaching the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUploadQrCode = null;
    target.mTvUploadQrCode = null;
    target.mIvUploadData = null;

    // Removing the listeners first ensures that later taps cannot reach the released activity.
    view2131493021.setOnClickListener(null);
    view2131493021 = null;
    view2131492923.setOnClickListener(null);
    view2131492923 = null;
  }
}
