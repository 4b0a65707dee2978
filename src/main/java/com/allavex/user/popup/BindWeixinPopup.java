/*
 * Builds a popup two thirds of the screen wide with a dimmed background, holding a confirm button
 * and a close icon. The chained setters only store click listeners in fields. initViews later
 * reads those fields and attaches them to the inflated views, so a listener set after initViews
 * has run is never attached.
 */
package com.allavex.user.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.allavex.ui.popup.BasePopup;
import com.allavex.user.R;

/**
 * 绑定微信
 */
public class BindWeixinPopup extends BasePopup<BindWeixinPopup> {

    private View.OnClickListener mOnCancelListener;
    private View.OnClickListener mOnConfirmListener;

    public BindWeixinPopup() {
    }

    public BindWeixinPopup(Context context) {
        setContext(context);
    }

    public static BindWeixinPopup newInstance() {
        return new BindWeixinPopup();
    }

    public static BindWeixinPopup newInstance(Context context) {
        return new BindWeixinPopup(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.user_popup_bind_wexin);
        setFocusAndOutsideEnable(true);
        setBackgroundDimEnable(true);
        // 0.667 approximates two thirds: on a 1080-pixel-wide screen the width is (int) 720.36,
        // which is 720 pixels.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.667));
    }

    @Override
    protected void initViews(View view, BindWeixinPopup popup) {
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);

        btnConfirm.setOnClickListener(mOnConfirmListener);

        // With no cancel listener the close icon simply dismisses. A supplied listener replaces
        // that behaviour, so it must dismiss the popup itself if closing is wanted.
        if (mOnCancelListener != null) {
            ivCancel.setOnClickListener(mOnCancelListener);
        } else {
            ivCancel.setOnClickListener(v -> popup.dismiss());
        }
    }

    public BindWeixinPopup setOnCancelClickListener(View.OnClickListener listener) {
        this.mOnCancelListener = listener;
        return this;
    }

    public BindWeixinPopup setOnConfirmClickListener(View.OnClickListener listener) {
        this.mOnConfirmListener = listener;
        return this;
    }
}
