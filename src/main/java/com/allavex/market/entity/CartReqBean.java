/*
 * Holds an addressId, skuId and quantity, and writes them to and reads them from an Android Parcel
 * so an instance can be put into an Intent or Bundle.
 */
package com.allavex.market.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CartReqBean implements Parcelable {
  private long addressId;
  /**
   * quantity is stored as given; nothing rejects zero or negative values.
   */
  private long quantity;
  private long skuId;

  public long getAddressId() {
    return addressId;
  }

  public void setAddressId(long addressId) {
    this.addressId = addressId;
  }

  public long getQuantity() {
    return quantity;
  }

  public void setQuantity(long quantity) {
    this.quantity = quantity;
  }

  public long getSkuId() {
    return skuId;
  }

  public void setSkuId(long skuId) {
    this.skuId = skuId;
  }

  /**
   * Returns 0 because the parcelled data holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A Parcel holds values by position, not by name, so this write order must match the read
    // order in the Parcel constructor.
    dest.writeLong(this.addressId);
    dest.writeLong(this.quantity);
    dest.writeLong(this.skuId);
  }

  public CartReqBean() {
  }

  protected CartReqBean(Parcel in) {
    this.addressId = in.readLong();
    this.quantity = in.readLong();
    this.skuId = in.readLong();
  }

  /**
   * Android looks up this public static field by the name CREATOR to rebuild instances.
   */
  public static final Creator<CartReqBean> CREATOR = new Creator<CartReqBean>() {
    @Override
    public CartReqBean createFromParcel(Parcel source) {
      return new CartReqBean(source);
    }

    @Override
    public CartReqBean[] newArray(int size) {
      return new CartReqBean[size];
    }
  };
}
