package com.allavex.market.entity;

/**
 * Body of POST and PUT /api/address: the detail address, the 9-digit street code, the receiver
 * and the phone; addressId only when editing.
 */
public class AddressReqBean {
    private String address;
    private String areaCode;
    private String contact;
    private String mobile;
    private Long addressId;

    public AddressReqBean(String address, String areaCode, String contact, String mobile) {
        this.address = address;
        this.areaCode = areaCode;
        this.contact = contact;
        this.mobile = mobile;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }
}
