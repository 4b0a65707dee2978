/*
 * Shows a popup two thirds of the screen wide, displaying a withdrawal amount and a password
 * field. initViews wires the close icon and looks up the money label and the password input. After
 * that, callers fill in the amount with setWithdrawMoney and read the typed password through
 * getEtPwd. Before initViews has run, both fields are still null.
 */
package com.allavex.user.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.allavex.ui.popup.BasePopup;
import com.allavex.user.R;

import java.text.DecimalFormat;
import java.text.MessageFormat;

/**
 * 提现事务弹框
 */

public class TransactionPopup extends BasePopup<TransactionPopup> {

    private TextView mTvMoney;
    private EditText mEtPwd;
    private Context mContext;

    private TransactionPopup(Context context) {
        this.mContext = context;
        setContext(context);
    }

    public static TransactionPopup newInstance(Context context) {
        return new TransactionPopup(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.user_popup_transaction);
        setFocusAndOutsideEnable(false);
        setBackgroundDimEnable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Integer division happens first: a 1000-pixel screen gives 1000 / 3 = 333, times 2 = 666.
        setWidth(ScreenUtils.getScreenWidth() / 3 * 2);
    }

    @Override
    protected void initViews(View view, TransactionPopup popup) {
        // The close icon only dismisses, and no listener can be supplied for it.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> popup.dismiss());

        mTvMoney = view.findViewById(R.id.tv_money);
        mEtPwd = view.findViewById(R.id.et_pwd);
    }

    public void setWithdrawMoney(double value) {
        // At most two decimals and no trailing zeros: 12.0 shows ￥12, 3.456 shows ￥3.46, and 0.5
        // shows ￥0.5 because the pattern has one required integer digit.
        mTvMoney.setText(MessageFormat.format("￥{0}", new DecimalFormat("#######0.##").format(value)));
    }

    public EditText getEtPwd() {
        return mEtPwd;
    }
}
