/*
 * Shows a confirm dialog two thirds of the screen wide, with a title, a description, confirm and
 * cancel texts, and optional text colors. Chained setters record texts, colors and listeners in
 * fields, resolving resource ids through the context given at creation. initViews then copies each
 * value that was set onto the inflated views and keeps the layout's own values for the rest.
 * Values are read only when initViews runs, so setters called after that point have no visible
 * effect.
 */
package com.allavex.user.popup;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.allavex.ui.popup.BasePopup;
import com.allavex.user.R;

/**
 * 确认弹框
 */

public class ConfirmPopup extends BasePopup<ConfirmPopup> {

    private View.OnClickListener mOnCancelListener;
    private View.OnClickListener mOnConfirmListener;
    private CharSequence mTitleText;
    private CharSequence mDescribeText;
    private CharSequence mCancelText;
    private CharSequence mConfirmText;
    /**
     * These hold resolved ARGB colors, where 0 means no color was chosen and the layout's color is
     * kept.
     */
    private int mConfirmColor;
    private int mCancelColor;
    /**
     * Kept for the resource-id setters, which resolve strings and colors at the moment they are
     * called rather than when the dialog is shown.
     */
    private Context mContext;

    private ConfirmPopup(Context context) {
        this.mContext = context;
        setContext(mContext);
    }

    public static ConfirmPopup newInstance(Context context) {
        return new ConfirmPopup(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.user_popup_confirm);
        setFocusAndOutsideEnable(true);
        setBackgroundDimEnable(true);
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.667));
    }

    @Override
    protected void initViews(View view, ConfirmPopup popup) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDescribe = view.findViewById(R.id.tv_describe);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);

        // The confirm listener does not dismiss the popup by itself, so a caller that wants the
        // dialog closed must do so inside the listener.
        tvConfirm.setOnClickListener(mOnConfirmListener);

        // The close icon and the cancel text share one listener and so act the same way. When none
        // is given, each of them simply dismisses the popup.
        if (mOnCancelListener != null) {
            ivCancel.setOnClickListener(mOnCancelListener);
            tvCancel.setOnClickListener(mOnCancelListener);
        } else {
            ivCancel.setOnClickListener(v -> popup.dismiss());
            tvCancel.setOnClickListener(v -> popup.dismiss());
        }

        if (mTitleText != null) {
            tvTitle.setText(mTitleText);
        }

        if (mDescribeText != null) {
            tvDescribe.setText(mDescribeText);
        }

        if (mConfirmText != null) {
            tvConfirm.setText(mConfirmText);
        }

        if (mCancelText != null) {
            tvCancel.setText(mCancelText);
        }

        // A color resource that resolves to 0 (fully transparent) cannot be told apart from an
        // unset color, so it is skipped.
        if (mCancelColor != 0) {
            tvCancel.setTextColor(mCancelColor);
        }

        if (mConfirmColor != 0) {
            tvConfirm.setTextColor(mConfirmColor);
        }
    }

    public ConfirmPopup setOnCancelClickListener(View.OnClickListener listener) {
        this.mOnCancelListener = listener;
        return this;
    }

    public ConfirmPopup setOnConfirmClickListener(View.OnClickListener listener) {
        this.mOnConfirmListener = listener;
        return this;
    }

    public ConfirmPopup setTitleText(CharSequence text) {
        this.mTitleText = text;
        return this;
    }

    /**
     * Stores the resolved string in the same field as the CharSequence overload, so whichever of
     * the two is called last wins.
     */
    public ConfirmPopup setTitleText(@StringRes int resId) {
        this.mTitleText = mContext.getString(resId);
        return this;
    }

    public ConfirmPopup setDescribeText(CharSequence text) {
        this.mDescribeText = text;
        return this;
    }

    public ConfirmPopup setDescribeText(@StringRes int resId) {
        this.mDescribeText = mContext.getString(resId);
        return this;
    }

    public ConfirmPopup setCancelText(CharSequence text) {
        this.mCancelText = text;
        return this;
    }

    public ConfirmPopup setCancelText(@StringRes int resId) {
        this.mCancelText = mContext.getString(resId);
        return this;
    }

    public ConfirmPopup setConfirmText(CharSequence text) {
        this.mConfirmText = text;
        return this;
    }

    public ConfirmPopup setConfirmText(@StringRes int resId) {
        this.mConfirmText = mContext.getString(resId);
        return this;
    }

    /**
     * Takes a color resource id, not a color value; ContextCompat turns it into an ARGB int right
     * away.
     */
    public ConfirmPopup setConfirmColor(@ColorRes int resId) {
        this.mConfirmColor = ContextCompat.getColor(mContext, resId);
        return this;
    }

    public ConfirmPopup setCancelColor(@ColorRes int resId) {
        this.mCancelColor = ContextCompat.getColor(mContext, resId);
        return this;
    }
}
