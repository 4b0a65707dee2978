/*
 * Shared string keys for the market module: the preferences file name for recent searches, order
 * state codes with their display tips, and invoice title and content codes.
 */
package com.allavex.market.util;

public class Constant {

    /**
     * Preferences file that both search presenters read and write.
     */
    public static final String SP_SEARCH = "search";
    public static final String RECENT_SEARCH = "RECENT_SEARCH";
    
    public static final String PACKAGE = "MARKET";
    
    public static final class OrderState {
        public final static String ALL = "";
        public final static String PENDING_PAYMENT = "WAITPAY";// 待支付
        public final static String WAITING_DELIVERY = "WAITSEND"; // 待发货
        public final static String WAITING_GOODS = "WAITRECEIVE"; // 已出库
        public final static String COMPLETED = "COMPLETE"; // 已完成
        public final static String CLOSE = "CLOSE"; // 关闭
        public final static String AFTER_SALES = "SALEAFTER"; // 售后

        public static String getTips(String state) {
            // Switching on a null state throws NullPointerException. States without a case, such
            // as CLOSE or AFTER_SALES, get an empty tip.
            switch (state) {
                case PENDING_PAYMENT:
                    return "等待买家付款";
                case WAITING_DELIVERY:
                    return "待发货";
                case WAITING_GOODS:
                    return "已出库";
                case COMPLETED:
                    return "交易完成";
                default:
                    return "";
            }
        }
    }

    public static final class InvoiceType {
        /**
         * Invoice title codes for a person or a company, followed by content codes for itemised
         * goods or goods category.
         */
        public final static String TITLE_PERSONAL = "PERSONAL";
        public final static String TITLE_COMPANY = "UNIT";
        public final static String CONTENT_DETAIL = "GOODS_DETAIL";
        public final static String CONTENT_CATEGORY = "GOODS_SORT";
    }
}
