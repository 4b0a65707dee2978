package com.allavex.user.entity;

/**
 * A local wallet detail row: status, amount, second amount, time and title.
 */
public class DetailBean {
    private String status;
    private float amount;
    private float amount2;
    private long time;
    private String title;

    public DetailBean(String status, float amount, float amount2, long time, String title) {
        this.status = status;
        this.amount = amount;
        this.amount2 = amount2;
        this.time = time;
        this.title = title;
    }
}
