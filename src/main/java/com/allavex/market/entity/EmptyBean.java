package com.allavex.market.entity;

/**
 * Has no fields, so any instance carries no data.
 */
public class EmptyBean {

    public EmptyBean() {
    }
}
