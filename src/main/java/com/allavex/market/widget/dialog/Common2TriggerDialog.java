/*
 * Shows a wrap-content dialog with a title, content text, negative and positive buttons and a
 * close icon. initView gives both buttons default texts, which setNegativeText and setPositiveText
 * replace, and each setter returns the dialog for chaining. All clicks go through one onClick,
 * which dispatches on the view id to that button's callback.
 */
package com.allavex.market.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.allavex.market.R;

/**
 * Description: 通用对话框（2个按钮）
 */

public class Common2TriggerDialog extends Dialog implements View.OnClickListener {

    private TextView mTvNegative;
    private TextView mTvPositive;
    private View mRootView;
    private Callback mNegativeCallback;
    private Callback mPositiveCallback;

    public interface Callback {
        void onClick(Common2TriggerDialog dialog);
    }

    public Common2TriggerDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.market_dialog_common_two_trigger);
        mRootView = getWindow().getDecorView();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // initView has to run here because the text setters use mTvNegative and mTvPositive
        // directly.
        initView(getWindow().getDecorView());
    }

    /**
     * Looks up tv_title on every call instead of keeping a field, so it works at any time after
     * the constructor.
     */
    public Common2TriggerDialog setTitle(String title) {
        TextView tvTitle = getWindow().getDecorView().findViewById(R.id.tv_title);
        tvTitle.setText(title);
        return this;
    }

    public Common2TriggerDialog setContent(String content) {
        TextView tvContent = getWindow().getDecorView().findViewById(R.id.tv_content);
        tvContent.setText(content);
        return this;
    }

    private void initView(View view) {
        mTvNegative = view.findViewById(R.id.tv_negative);
        mTvPositive = view.findViewById(R.id.tv_positive);
        mTvNegative.setText("取消");
        mTvPositive.setText("确认");
        mTvNegative.setOnClickListener(this);
        mTvPositive.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public Common2TriggerDialog setNegativeText(String text) {
        mTvNegative.setText(text);
        return this;
    }

    public Common2TriggerDialog setPositiveText(String text) {
        mTvPositive.setText(text);
        return this;
    }

    /**
     * Each button has its own callback, and a button whose callback is unset does nothing when
     * clicked.
     */
    public Common2TriggerDialog setOnNegativeCallback(Callback callback) {
        mNegativeCallback = callback;
        return this;
    }

    public Common2TriggerDialog setOnPositiveCallback(Callback callback) {
        mPositiveCallback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Neither button dismisses the dialog by itself. The callback receives the dialog so it
        // can call dismiss.
        if (id == R.id.tv_negative) {
            if (mNegativeCallback != null)
                mNegativeCallback.onClick(this);
        } else if (id == R.id.tv_positive) {
            if (mPositiveCallback != null)
                mPositiveCallback.onClick(this);
        } else if (id == R.id.iv_close) {
            // Only the close icon dismisses the dialog directly, and it calls neither callback.
            dismiss();
        }
    }
}
