/*
 * Shows whether an Alipay account is bound and lets the user bind or unbind it. initData asks the
 * presenter for the account info. onGetAlipayInfoSuccess stores the bound state in mIsBind and
 * updates the label and button text. A button click opens the unbind or the bind screen depending
 * on that flag.
 */
package com.allavex.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.main.base.BaseActivity;
import com.allavex.user.R;
import com.allavex.user.entity.AlipayInfoBean;
import com.allavex.user.presenter.AlipayAccountPresenter;
import com.allavex.util.forresult.SimpleForResult;

public class AlipayAccountActivity extends BaseActivity<AlipayAccountPresenter> {
    @BindView(R.id.tv_alipay_account)
    TextView mTvAlipayAccount;
    @BindView(R.id.btn_bind)
    Button mBtnBind;
    /**
     * Set only in onGetAlipayInfoSuccess. It stays false until the first info arrives, so a click
     * before then opens the bind screen.
     */
    private boolean mIsBind;

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @Override
    public void initData() {
        getP().getAlipayInfo();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_alipay_account;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any screen that returns RESULT_OK here causes the
        // account info to be fetched again.
        if (resultCode == RESULT_OK) {
            getP().getAlipayInfo();
        }
    }

    @Override
    public AlipayAccountPresenter newP() {
        return new AlipayAccountPresenter();
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.btn_bind)
    public void onViewClicked() {
        if (mIsBind) {
            // The unbind screen gets the account text currently shown on screen, under the
            // "alipayAccount" key.
            new SimpleForResult(this).startForResult(new Intent(this, UnbindAlipayActivity.class)
                    .putExtra("alipayAccount", mTvAlipayAccount.getText().toString()));
        } else {
            new SimpleForResult(this).startForResult(BindAlipayActivity.class);
        }
    }

    public void onGetAlipayInfoSuccess(AlipayInfoBean alipayInfoBean) {
        // When bound, the label shows the account and the button offers unbinding. Otherwise both
        // show string resources for the unbound state.
        if (alipayInfoBean.isBinding()) {
            mIsBind = true;
            mTvAlipayAccount.setText(alipayInfoBean.getAlipayAccount());
            mBtnBind.setText(R.string.user_debind);
        } else {
            mIsBind = false;
            mTvAlipayAccount.setText(R.string.user_not_bind_yet);
            mBtnBind.setText(R.string.user_bind);
        }
    }

}
