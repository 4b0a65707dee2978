package com.allavex.market.entity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One cart group: the goods of one shop sent to one address. The selected goods and the invoice
 * are kept on the screen only.
 */
public class CartBean {
    private long shopId;
    private String shopName;
    private String shopImg;
    private long addressId;
    private String consignee;
    private String consigneePhone;
    private String address;
    private List<CartGoodsBean> goodsList;
    private transient Set<CartGoodsBean> selectedGoods;
    private transient InvoiceBean invoiceBean;

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getAddress() {
        return address;
    }

    public List<CartGoodsBean> getGoodsList() {
        return goodsList;
    }

    /** The goods checked on the screen, in the order they were checked. */
    public Set<CartGoodsBean> getSelectedGoods() {
        if (selectedGoods == null) {
            selectedGoods = new LinkedHashSet<>();
        }
        return selectedGoods;
    }

    public InvoiceBean getInvoiceBean() {
        return invoiceBean;
    }

    public void setInvoiceBean(InvoiceBean invoiceBean) {
        this.invoiceBean = invoiceBean;
    }
}
