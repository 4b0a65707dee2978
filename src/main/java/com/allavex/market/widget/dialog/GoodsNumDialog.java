/*
 * Lets the user edit a cart item's quantity in a text field. The increase and reduce buttons step
 * the number by one, and the confirm button checks it before handing it on. The number is read
 * from the field each time, so typed and stepped changes mix freely.
 */
package com.allavex.market.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.market.R;

/**
 * Description: 购物车编辑商品数量
 */

public class GoodsNumDialog extends Dialog implements View.OnClickListener {

    private OnConfirmListener mListener;
    private EditText mEditText;

    public GoodsNumDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.market_dialog_cart_input);

        View view = getWindow().getDecorView();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        mEditText = view.findViewById(R.id.et_num);

        view.findViewById(R.id.tv_increase).setOnClickListener(this);
        view.findViewById(R.id.tv_reduce).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    private void reduce() {
        String text = mEditText.getText().toString();
        // An empty field counts as 0. At exactly 0 a toast is shown and the field is left
        // unchanged. Text that is not a decimal long makes Long.parseLong throw
        // NumberFormatException.
        long num = Long.parseLong(TextUtils.isEmpty(text) ? "0" : text);
        if (num == 0) {
            ToastUtils.showShort("不能再减少了哦~");
            return;
        }

        String newNum = String.valueOf(num - 1);
        mEditText.setText(newNum);
        // Moves the cursor to the end of the new text, so going from "9" to "10" puts it after the
        // 0.
        mEditText.setSelection(newNum.length());
    }

    private void increase() {
        String text = mEditText.getText().toString();
        long num = Long.parseLong(TextUtils.isEmpty(text) ? "0" : text);
        String newNum = String.valueOf(++num);
        mEditText.setText(newNum);
        mEditText.setSelection(newNum.length());
    }

    private void confirm() {
        String text = mEditText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("数量不能为空");
            return;
        }

        // Empty and zero values are rejected with a toast, and the dialog stays open.
        if (Long.parseLong(text) == 0) {
            ToastUtils.showShort("不能再少了哦~");
            return;
        }

        // The listener gets the field text as typed, not the parsed number, so "007" is passed as
        // "007". The dialog is dismissed even when no listener is set.
        if (mListener != null)
            mListener.onConfirm(text);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_increase) {
            increase();
        } else if (id == R.id.tv_reduce) {
            reduce();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            confirm();
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String num);
    }
}
