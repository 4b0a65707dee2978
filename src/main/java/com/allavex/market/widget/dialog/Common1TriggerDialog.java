/*
 * Shows a wrap-content dialog with a title, content text, one trigger button and a close icon.
 * Each setter returns the dialog, so callers can chain them before show(). The setters need the
 * constructor to have set the content view first, because each one either looks up its view in the
 * window's decor view or uses the field that initView fills.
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
 * Description: 通用对话框（1个按钮）
 */

public class Common1TriggerDialog extends Dialog implements View.OnClickListener {

    private TextView mTvTrigger;
    private Callback mCallback;

    public interface Callback {
        void onClick(Common1TriggerDialog dialog);
    }

    public Common1TriggerDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.market_dialog_common_one_trigger);
        View view = getWindow().getDecorView();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        initView(view);
    }

    private void initView(View view) {
        mTvTrigger = view.findViewById(R.id.tv_trigger);
        mTvTrigger.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A trigger click only calls the callback and does not dismiss the dialog. The callback
        // receives the dialog so it can close it, and with no callback set the click does nothing.
        if (id == R.id.tv_trigger) {
            if (mCallback != null)
                mCallback.onClick(this);
        } else if (id == R.id.iv_close) {
            // The close icon dismisses the dialog without calling the callback.
            dismiss();
        }
    }

    public Common1TriggerDialog setTitle(String title) {
        TextView tvTitle = getWindow().getDecorView().findViewById(R.id.tv_title);
        tvTitle.setText(title);
        return this;
    }

    public Common1TriggerDialog setContent(String content) {
        TextView tvContent = getWindow().getDecorView().findViewById(R.id.tv_content);
        tvContent.setText(content);
        return this;
    }

    public Common1TriggerDialog setTriggerText(String text) {
        mTvTrigger.setText(text);
        return this;
    }

    public Common1TriggerDialog setOnTriggerCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

}
