/*
 * Hosts a single MyOrderFragment, built for the "SALEAFTER" state, in the fl_container slot under
 * a white status bar; initData and initEvent add nothing beyond the base class.
 */
package com.allavex.market.activity;

import android.os.Bundle;

import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.fragment.MyOrderFragment;
import com.allavex.market.presenter.MyAfterSalesOrdersPresenter;

public class MyAfterSalesOrdersActivity extends BaseActivity<MyAfterSalesOrdersPresenter> {

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate over it.
        if (savedInstanceState != null) {
            return;
        }

        MyOrderFragment fragment = MyOrderFragment.getInstance("SALEAFTER");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment)
                .commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_my_after_sales_orders;
    }

    @Override
    public MyAfterSalesOrdersPresenter newP() {
        return new MyAfterSalesOrdersPresenter();
    }
}
