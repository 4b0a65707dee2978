/*
 * Serialized with addressId as its only field, naming the address to mark.
 */
package com.allavex.market.entity;

/**
 * Body of PUT /api/address/setDefault.
 */
public class AddressDefaultReqBean {
    private long addressId;

    public AddressDefaultReqBean(long addressId) {
        this.addressId = addressId;
    }
}
