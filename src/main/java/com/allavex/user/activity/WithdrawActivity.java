/*
 * Withdrawal screen: an input filter keeps the typed amount to at most two decimals. The confirm
 * handler checks, in order, that Alipay is bound, that a transaction password exists, and that the
 * amount is non-empty, positive and within the limit. Only then does it store the amount and open
 * the password popup, where typing six characters sends the withdraw request through the
 * presenter. initData asks the presenter for withdraw info and Alipay binding, and their callbacks
 * fill in the limit, the account text and the binding flag.
 */
package com.allavex.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.entity.ResultBean;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.main.popup.ConfirmPopup;
import com.allavex.user.R;
import com.allavex.user.entity.AlipayInfoBean;
import com.allavex.user.entity.WithdrawInfoBean;
import com.allavex.user.popup.TransactionPopup;
import com.allavex.user.presenter.WithdrawPresenter;

import java.text.DecimalFormat;

public class WithdrawActivity extends BaseActivity<WithdrawPresenter> {
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_alipay_account)
    TextView mTvAlipayAccount;
    @BindView(R.id.tv_withdrawable_number)
    TextView mTvWithdrawableNumber;
    @BindView(R.id.et_withdraw)
    EditText mEtWithdraw;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;


    private TransactionPopup mTransactionPopup;//事务密码窗口
    private ConfirmPopup mSetPwdPopup;//设置交易密码提示窗口
    private ConfirmPopup mBindAlipayPopup;//绑定支付宝提示窗口

    /**
     * Written only by the confirm click once validation passes; the password popup's watcher sends
     * whatever value it holds at that moment.
     */
    private double mMoney; //用户输入的金额
    private boolean mIsAliPayBind; //是否绑定了支付宝
    /**
     * Stays 0 until onGetWithdrawInfoSuccess runs, so before then any positive amount is rejected
     * as over the limit.
     */
    private double mAbleWithdraw; //可以提现的金额
    private long mWalletId; //钱包id

    @Override
    public void initView(Bundle savedInstanceState) {
        // The popups are built first because the confirm listener below shows them and the
        // password watcher is attached inside initPopup.
        initPopup();
        mEtWithdraw.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A dot typed into an empty field becomes "0.", so the text never starts with a
                // bare dot.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the text holds a dot followed by two characters, the substring from the dot
                // has length 3 and the new input is dropped, so with "12.34" any further input is
                // refused while "12.3" still takes one more digit. Returning null keeps the input
                // unchanged.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});

        mEtWithdraw.addTextChangedListener(new TextWatcher() {
            boolean hintExists;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint shows only while the field is empty; INVISIBLE rather than GONE keeps
                // its space in the layout.
                hintExists = StringUtils.isEmpty(s);
                if (hintExists) {
                    mTvHint.setVisibility(View.VISIBLE);
                } else {
                    mTvHint.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBtnConfirm.setOnClickListener(view -> {
            // Binding is checked before the password, so a user missing both sees the Alipay
            // prompt first.
            if (!mIsAliPayBind) {
                mBindAlipayPopup.showAtLocation(view, Gravity.CENTER);
                return;
            }
            //是否已经设置了密码
            if (!UserStatusManager.isHasPassword()) {
                mSetPwdPopup.showAtLocation(view, Gravity.CENTER);
                return;
            }
            if (StringUtils.isEmpty(mEtWithdraw.getText().toString().trim())) {
                ToastUtils.showShort("请输入提现金额");
                return;
            }

            // The filter can leave "0." in the field, which parses to 0 and is rejected by the
            // next check.
            mMoney = Double.parseDouble(mEtWithdraw.getText().toString().trim());
            if (mMoney <= 0) {
                ToastUtils.showShort("提现金额输入错误");
                return;
            }
            if (mMoney > mAbleWithdraw) {
                ToastUtils.showShort("超过可提现金额");
                return;
            }
            mTransactionPopup.setWithdrawMoney(mMoney);
            mTransactionPopup.showAtLocation(view.getRootView(), Gravity.CENTER, 0, -SizeUtils.dp2px(30));
        });
    }

    @Override
    public void initData() {
        // Both requests start here; their results arrive through onGetWithdrawInfoSuccess and
        // onGetAlipayInfoSuccess, and neither callback depends on the other having run.
        getP().getWithdrawInfo();
        getP().getAlipayInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_withdraw;
    }

    @Override
    public WithdrawPresenter newP() {
        return new WithdrawPresenter();
    }

    //初始化弹窗
    private void initPopup() {
        if (!UserStatusManager.isHasPassword()) {
            mSetPwdPopup = ConfirmPopup.newInstance(this)
                    .setDescribeText("您未设置交易密码！")
                    .setConfirmText("前往设置")
                    .setOnConfirmClickListener(view -> {
                        ActivityUtils.startActivity(TransactionPwdActivity.class);
                        mSetPwdPopup.dismiss();
                    })
                    .create();
        }

        // The flag still holds its default false unless onGetAlipayInfoSuccess has already run.
        if (!mIsAliPayBind) {
            mBindAlipayPopup = ConfirmPopup.newInstance(this)
                    .setDescribeText("您未绑定支付宝账号！")
                    .setConfirmText("前往绑定")
                    .setOnConfirmClickListener(view -> {
                        ActivityUtils.startActivity(BindAlipayActivity.class);
                        mBindAlipayPopup.dismiss();
                    })
                    .create();
        }

        //事务密码框，输满6位即提交提现
        mTransactionPopup = TransactionPopup.newInstance(this).create();
        mTransactionPopup.getEtPwd().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The request fires when the sixth character arrives, using mMoney from the last
                // confirm click. Whenever the length reaches 6 again, for example after deleting
                // and retyping a character, another request is sent.
                if (s.length() == 6) {
                    getP().withdraw(mMoney, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //获取支付宝绑定信息成功
    public void onGetAlipayInfoSuccess(AlipayInfoBean bean) {
        if (bean.isBinding()) {
            mIsAliPayBind = true;
            mTvAlipayAccount.setText(bean.getAlipayAccount());
        } else {
            mIsAliPayBind = false;
            mTvAlipayAccount.setText(R.string.user_not_bind_yet);
        }
    }

    //获取提现页信息成功
    public void onGetWithdrawInfoSuccess(WithdrawInfoBean bean) {
        mAbleWithdraw = bean.getAbleWithdraw();
        // Pattern "#######0.##" keeps at least one integer digit and at most two decimals, with no
        // trailing zeros: 3.0 shows "3", 0.5 shows "0.5" and 1234.567 shows "1234.57".
        mTvWithdrawableNumber.setText(new DecimalFormat("#######0.##").format(mAbleWithdraw));
        mWalletId = bean.getWalletId();
    }

    //提现结果
    public void onWithdraw(ResultBean bean) {
        // On a false result nothing is shown and the password popup stays open.
        if (bean.isResult()) {
            ToastUtils.showShort("提现申请成功");
            if (mTransactionPopup.isShowing()) {
                mTransactionPopup.dismiss();
            }
        }
    }
}
