/*
 * An order as parsed from the server, plus a list of extra screen rows built from it. Both lists
 * are created on first access and kept, so callers never get null and later adds stay on the
 * order. getExtras returns the live list, which the screen can remove from.
 */
package com.allavex.market.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * An order with its goods. The extra list rows made from it (after-sales, summary, footer) are
 * kept on it, so the screen can remove them together.
 */
public class OrderBean {
    private long orderId;
    private String outTradeNo;
    private String orderStatus;
    private double totalAmount;
    private double carriage;
    private long createTime;
    private String consignee;
    private String consigneePhoneNum;
    private String deliveryAddress;
    private String titleType;
    private String contentType;
    private List<OrderGoodsBean> details;
    /**
     * Marked transient, so Java serialization and Gson's default settings skip it; it only holds
     * rows added on the client.
     */
    private transient List<Object> extras;

    public long getOrderId() {
        return orderId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getCarriage() {
        return carriage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneePhoneNum() {
        return consigneePhoneNum;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getTitleType() {
        return titleType;
    }

    public String getContentType() {
        return contentType;
    }

    public List<OrderGoodsBean> getDetails() {
        // A response without details leaves the field null; an empty list is made and stored so
        // adds to it persist.
        if (details == null) {
            details = new ArrayList<>();
        }
        return details;
    }

    public void addExtras(Object extra) {
        getExtras().add(extra);
    }

    public List<Object> getExtras() {
        if (extras == null) {
            extras = new ArrayList<>();
        }
        return extras;
    }
}
