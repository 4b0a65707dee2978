package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

/**
 * Body of the recharge requests: the amount to pay in.
 */
public class PayReqBean extends LwBaseBean {
    private double total;

    public void setTotal(double total) {
        this.total = total;
    }
}
