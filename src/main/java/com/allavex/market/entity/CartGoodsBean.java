/*
 * Server fields describe the row, while setters for the name, image, specs, price and quantity let
 * the client change a row in place. The transient cartBean links a row back to its group and is
 * left out of serialization.
 */
package com.allavex.market.entity;

/**
 * One goods row of a cart group: the SKU with its price, specs and the quantity.
 */
public class CartGoodsBean {
    private long cartId;
    private long skuId;
    private long spuId;
    private String spuName;
    private String imgUrl;
    private String attrValue;
    private String sizeName;
    private double skuPrice;
    private int quantity;
    private double carriage;
    /**
     * Set on the client, so it is null until setCartBean is called. Through it a row reaches its
     * group's selected set and invoice.
     */
    private transient CartBean cartBean;

    public long getCartId() {
        return cartId;
    }

    public long getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(double skuPrice) {
        this.skuPrice = skuPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Changes only this object; nothing here sends the new quantity anywhere.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getCarriage() {
        return carriage;
    }

    public CartBean getCartBean() {
        return cartBean;
    }

    public void setCartBean(CartBean cartBean) {
        this.cartBean = cartBean;
    }
}
