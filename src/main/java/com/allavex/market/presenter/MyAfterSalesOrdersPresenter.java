package com.allavex.market.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.market.activity.MyAfterSalesOrdersActivity;

/**
 * @Describe 我的售后订单-查询售后-数据总管
 */
public class MyAfterSalesOrdersPresenter extends BasePresenter<MyAfterSalesOrdersActivity> {
}
