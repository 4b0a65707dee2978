package com.allavex.router;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.allavex.rxbus.BaseEvent;

public interface MarketRouter {

    /**
     * Bus event with a code and a payload, unlike the guild and user events.
     */
    final class CategoryEvent extends BaseEvent {

        public CategoryEvent(int what, Object data) {
            super(what, data);
        }
    }

    final class BusFlag {

        /**
         * Bus codes start at 1: category is 1 and find is 2.
         */
        public static final int FLAG_TO_CATEGORY = 1;
        public static final int FLAG_TO_FIND = FLAG_TO_CATEGORY + 1;
    }

    final class OrderState {
        /**
         * Values for the state argument of toMyOrderActivity.
         */
        public static final String ALL = "";
        public static final String PENDING_PAYMENT = "WAITPAY";
        public static final String WAITING_DELIVERY = "WAITSEND";
        public static final String WAITING_GOODS = "WAITRECEIVE";
        public static final String AFTER_SALES = "SALEAFTER";
        public static final String COMPLETED = "COMPLETE";
    }


    /**
     * Fixed negative ids, each distinct: hot -1, new -2, like -3.
     */
    int ID_HOT = -1;
    int ID_NEW = -2;
    int ID_LIKE = -3;


    /**
     * 获取营销界面
     */
    Fragment getMarketFragment();

    /**
     * 获取分类界面
     */
    Fragment getCategoryFragment();

    /**
     * 获取分类界面
     * @param categoryId
     */
    Fragment getCategoryFragment(int categoryId);



    /**
     * 获取我的售后单界面
     */
    Class<? extends Activity> getMyAfterSalesOrderActivityClass();

    /**
     * 获取地址界面Class
     */
    Class<? extends Activity> getAddressActivityClass();

    /**
     * 跳转到简单的web界面
     * @param context  context
     * @param url 地址
     * @param title  标题
     */
    void toSimpleH5Activity(Context context, String url, String title);

    /**
     * 跳转到商品详情界面
     * @param context  context
     * @param commodityId 商品id
     */
    void toGoodsDetailsActivity(Context context, long commodityId);

    /**
     * 跳转到店铺界面
     * @param shopkeeperId 店铺所有人id
     */
    void toShopIndexActivity(Context context, long shopkeeperId);

    /**
     * 到我的订单界面
     * @param context  context
     * @param state 状态
     */
    void toMyOrderActivity(Context context, String state);

    /**
     * 跳转到订单详情界面
     * @param context  context
     * @param orderNo 单号
     */
    void toOrderDetailsActivity(Context context, long orderNo);

    /**
     * 跳转到我的代理界面
     * @param context  context
     */
    void toMyAgentActivity(Context context);


}
