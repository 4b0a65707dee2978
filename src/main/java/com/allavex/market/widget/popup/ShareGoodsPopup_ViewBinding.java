/*
 * Binds a ShareGoodsPopup's views by looking up each id in a source view and storing the result in
 * the popup's fields, and wires the close icon to the popup's onViewClicked handler. The
 * constructor must run before the popup touches any of those fields. unbind reverses the work: it
 * nulls every field and detaches the close icon's click listener. One binding serves one target,
 * so after unbind its target reference is gone and a second unbind throws.
 */
package com.allavex.market.widget.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;

public class ShareGoodsPopup_ViewBinding implements Unbinder {
    private ShareGoodsPopup target;

    /**
     * Kept so unbind can still reach the close icon and remove its listener after the popup's own
     * mIvClose field has been cleared.
     */
    private View closeView;

    @UiThread
    public ShareGoodsPopup_ViewBinding(final ShareGoodsPopup target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the handler this view feeds, for the error
        // reported when the id is missing from the source.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        // The debouncing listener ignores rapid repeat taps, so one burst of taps does not run
        // onViewClicked several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
        target.mIvShopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_shop_avatar, "field 'mIvShopAvatar'", ImageView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mFlShareView = Utils.findRequiredViewAsType(source, R.id.fl_share_view, "field 'mFlShareView'", FrameLayout.class);
        target.mRvBoard = Utils.findRequiredViewAsType(source, R.id.rv_board, "field 'mRvBoard'", RecyclerView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareGoodsPopup target = this.target;
        // A second call finds the target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that this binding no longer holds the popup,
        // whatever happens in the later steps.
        this.target = null;

        target.mIvClose = null;
        target.mIvUserAvatar = null;
        target.mTvUserName = null;
        target.mIvGoodsPic = null;
        target.mIvShopAvatar = null;
        target.mTvShopName = null;
        target.mTvPrice = null;
        target.mTvOriginalPrice = null;
        target.mIvQrCode = null;
        target.mTvTips = null;
        target.mFlShareView = null;
        target.mRvBoard = null;
        target.mTvGoodsName = null;

        // Removing the listener drops the anonymous listener, which holds the popup through the
        // captured target parameter.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
