/*
 * Builds a single-button notice dialog on BasePopup. Setters chained after newInstance record a
 * title, a description, the button text and a click listener. initAttributes sets the layout,
 * background dimming and a two-thirds screen width. initViews copies the recorded values onto the
 * views and skips any that are null, so the layout defaults show instead.
 */
package com.allavex.main.popup;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.allavex.main.R;
import com.allavex.ui.popup.BasePopup;

/**
 * 自定义弹框
 *
 **/
public class TipPopup extends BasePopup<TipPopup> {

    /**
     * The int setters use this to resolve string ids at the moment they are called, instead of
     * waiting until initViews runs.
     */
    private Context mContext;
    private CharSequence mTitleText;
    private CharSequence mDescribeText;
    private CharSequence mConfirmText;
    private View.OnClickListener mOnConfirmListener;

    private TipPopup(Context context) {
        this.mContext = context;
        setContext(mContext);
    }

    public static TipPopup newInstance(Context context) {
        return new TipPopup(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_tip);
        setFocusAndOutsideEnable(true);
        setBackgroundDimEnable(true);
        // Uses the same width rule as the confirm dialog: 0.667 of the screen width, truncated, so
        // a screen 720 pixels wide gives 480.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.667));
    }

    @Override
    protected void initViews(View view, TipPopup popup) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDescribe = view.findViewById(R.id.tv_describe);
        Button button = view.findViewById(R.id.btn_confirm);

        // With no listener the button only dismisses the popup; a supplied listener replaces that,
        // so it must dismiss the popup itself if the dialog should close.
        if (mOnConfirmListener != null) {
            button.setOnClickListener(mOnConfirmListener);
        } else {
            button.setOnClickListener(v -> popup.dismiss());
        }

        if (mTitleText != null) {
            tvTitle.setText(mTitleText);
        }
        if (mDescribeText != null) {
            tvDescribe.setText(mDescribeText);
        }
        if (mConfirmText != null) {
            button.setText(mConfirmText);
        }
    }


    public TipPopup setOnConfirmClickListener(View.OnClickListener onClickListener) {
        this.mOnConfirmListener = onClickListener;
        return this;
    }

    public TipPopup setTitleText(CharSequence titleText) {
        this.mTitleText = titleText;
        return this;
    }
    public TipPopup setTitleText(@StringRes int titleText) {
        this.mTitleText = mContext.getString(titleText);
        return this;
    }

    public TipPopup setDescribeText(CharSequence describeText) {
        this.mDescribeText = describeText;
        return this;
    }

    public TipPopup setDescribeText(@StringRes int describeText) {
        this.mDescribeText = mContext.getString(describeText);
        return this;
    }

    public TipPopup setConfirmText(CharSequence confirmText) {
        this.mConfirmText = confirmText;
        return this;
    }

    public TipPopup setConfirmText(@StringRes int confirmText) {
        this.mConfirmText = mContext.getString(confirmText);
        return this;
    }

}
