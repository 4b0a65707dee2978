/*
 * Looks up in the popup's layout each view that GoodsSpecPopup's fields need, assigns it to the
 * matching field, and wires the picture, receiver row, add-to-cart and buy views to
 * GoodsSpecPopup.onViewClicked. Each lookup throws when an id is missing or has the wrong view
 * type, and names the quoted field in the message. unbind undoes all of this and may run only
 * once.
 */
package com.allavex.market.widget.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;
import com.allavex.market.widget.view.NumEditView;

public class GoodsSpecPopup_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private GoodsSpecPopup target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View view2131493141;

  private View view2131493068;

  private View view2131493407;

  private View view2131493417;

  @UiThread
  public GoodsSpecPopup_ViewBinding(GoodsSpecPopup target, View source) {
    this.target = target;

    View view;
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    // Uses findRequiredView and a separate castView here because the untyped view also needs a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_goods_pic, "field 'mIvGoodsPic' and method 'onViewClicked'");
    target.mIvGoodsPic = Utils.castView(view, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    view2131493141 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSpecDesc = Utils.findRequiredViewAsType(source, R.id.tv_spec_desc, "field 'mTvSpecDesc'", TextView.class);
    target.mRvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'mRvSpec'", RecyclerView.class);
    target.mRvProperties = Utils.findRequiredViewAsType(source, R.id.rv_properties, "field 'mRvProperties'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_receiver_msg, "field 'mFlReceiverMsg' and method 'onViewClicked'");
    target.mFlReceiverMsg = Utils.castView(view, R.id.fl_receiver_msg, "field 'mFlReceiverMsg'", FrameLayout.class);
    view2131493068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_2_cart, "field 'mTvAdd2Cart' and method 'onViewClicked'");
    target.mTvAdd2Cart = Utils.castView(view, R.id.tv_add_2_cart, "field 'mTvAdd2Cart'", TextView.class);
    view2131493407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    view2131493417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClReceiverMsg = Utils.findRequiredViewAsType(source, R.id.cl_receiver_msg, "field 'mClReceiverMsg'", ConstraintLayout.class);
    target.mFlAddReceiverMsg = Utils.findRequiredViewAsType(source, R.id.fl_add_receiver_msg, "field 'mFlAddReceiverMsg'", FrameLayout.class);
    target.mTvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'mTvReceiverName'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mViewNumEdit = Utils.findRequiredViewAsType(source, R.id.view_num_edit, "field 'mViewNumEdit'", NumEditView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecPopup target = this.target;
    // A second unbind fails here instead of hitting a null pointer further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the popup no longer holds on to its views.
    target.mTvGoodsPrice = null;
    target.mIvGoodsPic = null;
    target.mTvSpecDesc = null;
    target.mRvSpec = null;
    target.mRvProperties = null;
    target.mFlReceiverMsg = null;
    target.mTvAdd2Cart = null;
    target.mTvBuy = null;
    target.mClReceiverMsg = null;
    target.mFlAddReceiverMsg = null;
    target.mTvReceiverName = null;
    target.mTvPhoneNum = null;
    target.mTvAddress = null;
    target.mViewNumEdit = null;
    target.mTvStock = null;

    // Removing each listener stops the views from calling back into the popup after unbinding.
    view2131493141.setOnClickListener(null);
    view2131493141 = null;
    view2131493068.setOnClickListener(null);
    view2131493068 = null;
    view2131493407.setOnClickListener(null);
    view2131493407 = null;
    view2131493417.setOnClickListener(null);
    view2131493417 = null;
  }
}
