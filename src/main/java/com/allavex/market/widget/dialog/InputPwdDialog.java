/*
 * A dialog built in code around one numeric, masked input capped at six characters. A text watcher
 * ends it as soon as the text reaches six: it dismisses first, then passes the digits to the
 * callback if one is set.
 */
package com.allavex.market.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavex.market.R;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Asks for the 6-digit transaction password; the sixth digit closes it and hands the password on.
 */
public class InputPwdDialog extends Dialog {
    private OnDoneCallback mCallback;

    public InputPwdDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        int pad = SizeUtils.dp2px(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        EditText pwd = new EditText(context);
        // Number class with the password variation, so the digits are masked and a number keyboard
        // is requested.
        pwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters, so it can reach length six but never pass it, even on
        // paste.
        pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        pwd.setGravity(Gravity.CENTER);
        // 240dp wide; -2 is WRAP_CONTENT for the height.
        root.addView(pwd, new LinearLayout.LayoutParams(SizeUtils.dp2px(240), -2));
        setContentView(root);
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires when typing or pasting brings the text to six, e.g. on the sixth key
                // press; shorter text is ignored.
                if (s.length() == 6) {
                    // Dismissed before the callback, so the callback runs with the dialog gone;
                    // with no callback set, the password is dropped.
                    dismiss();
                    if (mCallback != null) {
                        mCallback.onDone(s.toString());
                    }
                }
            }
        });
    }

    public void setOnDoneCallback(OnDoneCallback callback) {
        mCallback = callback;
    }

    public interface OnDoneCallback {
        void onDone(String pwd);
    }
}
