/*
 * Shows wallet balances and a fixed menu of wallet actions, and refreshes the balances through the
 * presenter. initData requests wallet details, and getWalletDetailsSuccess formats three amounts
 * into the text views. The same request repeats in onActivityResult, so returning from another
 * screen reloads the figures. The withdraw and recharge buttons launch their screens via
 * SimpleForResult. The menu is a non-scrolling RecyclerView of four UserNavigationBean rows drawn
 * by MyWalletBinder.
 */
package com.allavex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.ui.view.TitleBar;
import com.allavex.user.R;
import com.allavex.user.adapter.MyWalletBinder;
import com.allavex.user.entity.UserNavigationBean;
import com.allavex.user.entity.WalletDetailBean;
import com.allavex.user.presenter.MyWalletPresenter;
import com.allavex.util.forresult.SimpleForResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity<MyWalletPresenter> {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw;
    @BindView(R.id.tv_freeze)
    TextView mTvFreeze;
    @BindView(R.id.rv_navigation)
    RecyclerView mRvNavigation;

    @Override
    public void initData() {
        // First load of the balances. Results arrive in getWalletDetailsSuccess.
        getP().getWalletDetails();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        initNavigation();

        // The title bar's right action opens RecordDetailActivity as a plain start, not for a
        // result.
        mTitlebar.setRightClickListener(() -> ActivityUtils.startActivity(RecordDetailActivity.class));
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_my_wallet;
    }

    @Override
    public MyWalletPresenter newP() {
        return new MyWalletPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result, whatever its request or result code, triggers a fresh balance request.
        getP().getWalletDetails();
    }

    @OnClick({R.id.btn_withdraw, R.id.btn_recharge})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.btn_withdraw) {//提现
            new SimpleForResult(this).startForResult(WithdrawActivity.class);
        } else if (id == R.id.btn_recharge) {//充值
            new SimpleForResult(this).startForResult(RechargeActivity.class);
        }

    }

    private void initNavigation() {
        Items items = new Items();
        LwAdapter adapter = new LwAdapter(items);
        adapter.register(UserNavigationBean.class, new MyWalletBinder());
        mRvNavigation.setAdapter(adapter);
        // Vertical scrolling is turned off in the layout manager, so the rows never scroll inside
        // the RecyclerView itself.
        mRvNavigation.setLayoutManager(new LinearLayoutManager(this){

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        List<UserNavigationBean> list = new ArrayList<>();
        // The first two rows both open CanWithdrawActivity and differ only in the final flag, true
        // then false. The last two use the constructor without that flag.
        list.add(new UserNavigationBean(com.allavex.main.R.mipmap.wallet_money, "可提现奖励金", CanWithdrawActivity.class, true));
        list.add(new UserNavigationBean(com.allavex.main.R.mipmap.wallet_extract, "暂冻结奖励金", CanWithdrawActivity.class, false));
        list.add(new UserNavigationBean(com.allavex.main.R.mipmap.wallet_binding, "绑定支付宝", AlipayAccountActivity.class));
        list.add(new UserNavigationBean(com.allavex.main.R.mipmap.wallet_password, "交易密码设置", TransactionPwdActivity.class));
        // The adapter holds this same Items instance, so clear plus addAll followed by
        // notifyDataSetChanged is what makes the rows appear.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();

    }

    public void getWalletDetailsSuccess(WalletDetailBean bean) {

        // A null bean leaves whatever text the views already show.
        if (bean != null) {
            // No grouping, at least one integer digit, and up to 11 fraction digits with trailing
            // zeros dropped. For example, 12.50 shows as "12.5", 100 as "100" and 0 as "0".
            DecimalFormat decimalFormat=new DecimalFormat("##################0.###########");
            mTvMoney.setText(decimalFormat.format(bean.getTotalAmount()));
            mTvFreeze.setText(decimalFormat.format(bean.getFrost()));
            // The withdraw text view is filled from getAbleWithdraw, and the freeze view from
            // getFrost.
            mTvWithdraw.setText(decimalFormat.format(bean.getAbleWithdraw()));
        }
    }
}
