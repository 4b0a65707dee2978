/*
 * Holds the values for one order line: goods price and count, shop and goods display text, the
 * chosen sku, a carriage amount, the cart entry it wraps and a delivery address. Most setters
 * return this, so values can be set in one chain, e.g. new
 * OrderFromDetailBean().setSku(85).setQuality(1).setGoodsPrice(56). setCartBean is the exception:
 * it returns void and must be called as its own statement. The class does no arithmetic, so any
 * total from price, count and carriage is worked out by callers.
 */
package com.allavex.market.entity;

public class OrderFromDetailBean {
    /**
     * Stored as a double, like goodsPrice, so both carry binary floating-point rounding; it is 0
     * until set.
     */
    private double carriage;

    public double getCarriage() {
        return carriage;
    }

    public OrderFromDetailBean setCarriage(double carriage) {
        this.carriage = carriage;
        return this;
    }

    /**
     * skuid
     */
    private long sku;

    public long getSku() {
        return sku;
    }

    public OrderFromDetailBean setSku(long sku) {
        this.sku = sku;
        return this;
    }

    public CartBean getCartBean() {
        return cartBean;
    }

    /**
     * Unlike the other setters this returns nothing, so placing it inside a setter chain does not
     * compile.
     */
    public void setCartBean(CartBean cartBean) {
        this.cartBean = cartBean;
    }

    /**
     * 封装到订单的购物车详情
     */
    private CartBean cartBean;
    /**
     * 单价
     */
    private double goodsPrice;

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public OrderFromDetailBean setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
        return this;
    }

    /**
     * 商店图标
     */
    private String shopIcon;
    /**
     * 商店名称
     */
    private String shopName;
    /**
     * 图片地址
     */
    private String goodsImg;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 已选属性
     */
    private String attrValue;
    /**
     * 规格
     */
    private String specValue;
    /**
     * 数量
     */
    private int quality;
    /**
     * 收货地址
     */
    private ReceiverBean receiverBean;

    public String getShopIcon() {
        return shopIcon;
    }

    public OrderFromDetailBean setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
        return this;
    }

    public String getShopName() {
        return shopName;
    }

    public OrderFromDetailBean setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public OrderFromDetailBean setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
        return this;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public OrderFromDetailBean setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public OrderFromDetailBean setAttrValue(String attrValue) {
        this.attrValue = attrValue;
        return this;
    }

    public String getSpecValue() {
        return specValue;
    }

    public OrderFromDetailBean setSpecValue(String specValue) {
        this.specValue = specValue;
        return this;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * No range check is done, so zero or negative counts are stored as given.
     */
    public OrderFromDetailBean setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ReceiverBean getReceiverBean() {
        return receiverBean;
    }

    /**
     * Stores the reference passed in, so later changes to that ReceiverBean show through here.
     */
    public OrderFromDetailBean setReceiverBean(ReceiverBean receiverBean) {
        this.receiverBean = receiverBean;
        return this;
    }
}
