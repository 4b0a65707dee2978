/*
 * Builds a two-button confirmation dialog on top of BasePopup. After newInstance, the caller
 * chains setters that only record text, colors and click listeners. The initAttributes hook sets
 * the layout, background dimming and width, and the initViews hook copies the recorded values onto
 * the views. Anything left unset keeps the layout's own text and color, so the setters only store
 * values and initViews is where they reach the screen.
 */
package com.allavex.main.popup;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.allavex.main.R;
import com.allavex.ui.popup.BasePopup;

/**
 * 自定义弹框
 *
 **/
public class ConfirmPopup extends BasePopup<ConfirmPopup> {

    /**
     * Resolves string and color resource ids at the moment a setter runs, so it must be present
     * before any int overload is called; the constructor sets it first.
     */
    private Context mContext;
    private CharSequence mTitleText;
    private CharSequence mDescribeText;
    private CharSequence mCancelText;
    private CharSequence mConfirmText;
    /**
     * These hold resolved color values, not resource ids. A value of 0 means unset, so a resource
     * that resolves to fully transparent black is ignored in the same way.
     */
    private int mCancelColor;
    private int mConfirmColor;
    private View.OnClickListener mOnCancelListener;
    private View.OnClickListener mOnConfirmListener;

    private ConfirmPopup(Context context) {
        this.mContext = context;
        setContext(mContext);
    }

    public static ConfirmPopup newInstance(Context context) {
        return new ConfirmPopup(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_confirm);
        setFocusAndOutsideEnable(true);
        setBackgroundDimEnable(true);
        // The width is two thirds of the screen width, truncated; on a screen 1080 pixels wide,
        // 1080 * 0.667 = 720.36, which gives 720.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.667));
    }

    @Override
    protected void initViews(View view, ConfirmPopup popup) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDescribe = view.findViewById(R.id.tv_describe);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // The confirm listener is attached as it is, with no dismiss fallback, so a confirm
        // handler must dismiss the popup itself if the dialog should close.
        tvConfirm.setOnClickListener(mOnConfirmListener);
        // A custom cancel listener replaces the default dismiss entirely, so it too must dismiss
        // the popup if the dialog should close.
        if (mOnCancelListener != null) {
            tvCancel.setOnClickListener(mOnCancelListener);
        } else {
            tvCancel.setOnClickListener(v -> popup.dismiss());
        }

        // Each null check keeps the layout's default text wherever the matching setter was never
        // called.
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
        if (mCancelColor != 0) {
            tvCancel.setTextColor(mCancelColor);
        }
        if (mConfirmColor != 0) {
            tvConfirm.setTextColor(mConfirmColor);
        }
    }


    public ConfirmPopup setOnCancelClickListener(View.OnClickListener onClickListener) {
        this.mOnCancelListener = onClickListener;
        return this;
    }

    public ConfirmPopup setOnConfirmClickListener(View.OnClickListener onClickListener) {
        this.mOnConfirmListener = onClickListener;
        return this;
    }

    public ConfirmPopup setTitleText(CharSequence titleText) {
        this.mTitleText = titleText;
        return this;
    }
    public ConfirmPopup setTitleText(@StringRes int titleText) {
        this.mTitleText = mContext.getString(titleText);
        return this;
    }

    public ConfirmPopup setDescribeText(CharSequence describeText) {
        this.mDescribeText = describeText;
        return this;
    }

    public ConfirmPopup setDescribeText(@StringRes int describeText) {
        this.mDescribeText = mContext.getString(describeText);
        return this;
    }

    public ConfirmPopup setCancelText(CharSequence cancelText) {
        this.mCancelText = cancelText;
        return this;
    }

    public ConfirmPopup setCancelText(@StringRes int cancelText) {
        this.mCancelText = mContext.getString(cancelText);
        return this;
    }

    public ConfirmPopup setConfirmText(CharSequence confirmText) {
        this.mConfirmText = confirmText;
        return this;
    }

    public ConfirmPopup setConfirmText(@StringRes int confirmText) {
        this.mConfirmText = mContext.getString(confirmText);
        return this;
    }

    /**
     * Resolves the color resource right away with ContextCompat and stores the color value rather
     * than the id.
     */
    public ConfirmPopup setConfirmColor(@ColorRes int color) {
        this.mConfirmColor = ContextCompat.getColor(mContext, color);
        return this;
    }

    public ConfirmPopup setCancelColor(@ColorRes int color) {
        this.mCancelColor = ContextCompat.getColor(mContext, color);
        return this;
    }

}
