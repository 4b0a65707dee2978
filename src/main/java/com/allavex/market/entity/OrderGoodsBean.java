/*
 * Describes one purchased item inside an order, with its price, count, rebate, after-sale status
 * and ids, and lets Android pass it between components as a Parcelable. writeToParcel and the
 * Parcel constructor move the same eleven fields in the same order. CREATOR is what the platform
 * calls to rebuild an instance or an array of them. The orderBean link to the parent order is kept
 * in memory only.
 */
package com.allavex.market.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoodsBean implements Parcelable {
    /**
     * Neither written to nor read from the Parcel, so a copy rebuilt through CREATOR has this set
     * to null and the caller must attach the parent again.
     */
    private OrderBean orderBean;

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    /**
     * attrValue : 黑色;S
     * imgUrl : /group1/M00/00/00/CgAPgVl5SXOAWVClAAAs_ttMIEs407.jpg
     * orderDetailId : 167668955114500
     * quantity : 1
     * rebateAmount : 560
     * saleAfterStatus : AFC009
     * sizeName : S
     * skuId : 85
     * spuId : 63
     * spuName : 酷帅床上用品
     * spuPrice : 56
     */
    private String attrValue;
    private String imgUrl;
    private long orderDetailId;
    private long quantity;
    /**
     * rebateAmount and spuPrice are doubles parcelled with writeDouble and readDouble, so their
     * exact bits survive the round trip.
     */
    private double rebateAmount;
    private String saleAfterStatus;
    private String sizeName;
    private long skuId;
    private long spuId;
    private String spuName;
    private double spuPrice;

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(long orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public double getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(double rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public String getSaleAfterStatus() {
        return saleAfterStatus;
    }

    public void setSaleAfterStatus(String saleAfterStatus) {
        this.saleAfterStatus = saleAfterStatus;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public double getSpuPrice() {
        return spuPrice;
    }

    public void setSpuPrice(double spuPrice) {
        this.spuPrice = spuPrice;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads the same types in the
        // same sequence, so adding or moving a field means changing both methods together;
        // otherwise every later field is read from the wrong position.
        dest.writeString(this.attrValue);
        dest.writeString(this.imgUrl);
        dest.writeLong(this.orderDetailId);
        dest.writeLong(this.quantity);
        dest.writeDouble(this.rebateAmount);
        dest.writeString(this.saleAfterStatus);
        dest.writeString(this.sizeName);
        dest.writeLong(this.skuId);
        dest.writeLong(this.spuId);
        dest.writeString(this.spuName);
        dest.writeDouble(this.spuPrice);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public OrderGoodsBean() {
    }

    protected OrderGoodsBean(Parcel in) {
        this.attrValue = in.readString();
        this.imgUrl = in.readString();
        this.orderDetailId = in.readLong();
        this.quantity = in.readLong();
        this.rebateAmount = in.readDouble();
        this.saleAfterStatus = in.readString();
        this.sizeName = in.readString();
        this.skuId = in.readLong();
        this.spuId = in.readLong();
        this.spuName = in.readString();
        this.spuPrice = in.readDouble();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparcelling, so it
     * must keep that name.
     */
    public static final Parcelable.Creator<OrderGoodsBean> CREATOR = new Parcelable.Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel source) {
            return new OrderGoodsBean(source);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };
}
