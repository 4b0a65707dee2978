/*
 * Keeps one user delivery address, with contact, mobile, area fields, a default flag and
 * timestamps, and can be passed between Android components as a Parcelable. writeToParcel writes
 * fourteen values and the Parcel constructor reads them back in the same order, with
 * thirdLevelAddress last in both. CREATOR is the hook the platform uses to rebuild instances.
 * OrderFromDetailBean holds one of these as the address for an order line.
 */
package com.allavex.market.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */

public class ReceiverBean implements Parcelable {
    private String thirdLevelAddress;

    public String getThirdLevelAddress() {
        return thirdLevelAddress;
    }

    public void setThirdLevelAddress(String thirdLevelAddress) {
        this.thirdLevelAddress = thirdLevelAddress;
    }

    /**
     * address : string
     * addressId : 0
     * alias : string
     * areaAddress : string
     * areaCode : string
     * areaStreet : string
     * contact : string
     * createTime : 0
     * isDefault : true
     * mobile : string
     * notes : string
     * updateTime : 0
     * userId : 0
     */

    private String address;
    private long addressId;
    private String alias;
    private String areaAddress;
    private String areaCode;
    private String areaStreet;
    private String contact;
    /**
     * createTime and updateTime are plain longs and this class converts neither, so their unit is
     * whatever the caller stores.
     */
    private long createTime;
    private boolean isDefault;
    private String mobile;
    private String notes;
    private long updateTime;
    private long userId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaStreet() {
        return areaStreet;
    }

    public void setAreaStreet(String areaStreet) {
        this.areaStreet = areaStreet;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The parameter is named aDefault, so the field can be assigned without this. Together with
     * isDefault, this setter makes JavaBeans tools see a boolean property named default.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Static accessor that returns the same CREATOR instance as the public field.
     */
    public static Creator<ReceiverBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeLong(this.addressId);
        dest.writeString(this.alias);
        dest.writeString(this.areaAddress);
        dest.writeString(this.areaCode);
        dest.writeString(this.areaStreet);
        dest.writeString(this.contact);
        dest.writeLong(this.createTime);
        // The flag travels as a single byte: 1 for true and 0 for false.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobile);
        dest.writeString(this.notes);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.userId);
        // Written after userId, so the constructor must also read it after userId. Appending any
        // new field at the end of both methods keeps the earlier positions intact.
        dest.writeString(this.thirdLevelAddress);
    }

    public ReceiverBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected ReceiverBean(Parcel in) {
        // readString gives back null where null was written, so unset string fields stay null
        // after the round trip.
        this.address = in.readString();
        this.addressId = in.readLong();
        this.alias = in.readString();
        this.areaAddress = in.readString();
        this.areaCode = in.readString();
        this.areaStreet = in.readString();
        this.contact = in.readString();
        this.createTime = in.readLong();
        // Any non-zero byte reads as true, so a flag written as 1 comes back true and 0 comes back
        // false.
        this.isDefault = in.readByte() != 0;
        this.mobile = in.readString();
        this.notes = in.readString();
        this.updateTime = in.readLong();
        this.userId = in.readLong();
        this.thirdLevelAddress = in.readString();
    }

    /**
     * Android finds this by the exact field name CREATOR; newArray only allocates an array of
     * nulls for the platform to fill.
     */
    public static final Creator<ReceiverBean> CREATOR = new Creator<ReceiverBean>() {
        @Override
        public ReceiverBean createFromParcel(Parcel source) {
            return new ReceiverBean(source);
        }

        @Override
        public ReceiverBean[] newArray(int size) {
            return new ReceiverBean[size];
        }
    };
}
