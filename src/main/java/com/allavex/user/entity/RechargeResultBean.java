package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

/**
 * Answer of the Alipay recharge: the order string the Alipay SDK starts with.
 */
public class RechargeResultBean extends LwBaseBean {
    private String result;

    public String getResult() {
        return result;
    }
}
