/*
 * Filled through setters. It keeps the group's CartBean rather than a copy of its invoice, so an
 * invoice set on that CartBean shows in this footer too.
 */
package com.allavex.market.entity;

/**
 * Footer row of a group on the confirm-order screen: receiver, carriage and the group's invoice.
 */
public class ConfirmOrderFooterBean {
    private String contact;
    private String address;
    private String phone;
    /**
     * The group's carriage, kept as a double like CartGoodsBean's carriage.
     */
    private double carriage;
    private CartBean cartBean;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getCarriage() {
        return carriage;
    }

    public void setCarriage(double carriage) {
        this.carriage = carriage;
    }

    public CartBean getCartBean() {
        return cartBean;
    }

    public void setCartBean(CartBean cartBean) {
        this.cartBean = cartBean;
    }
}
