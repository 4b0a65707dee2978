/*
 * Response body of PersonApi.hasAlipayAccount, carrying the bound Alipay account string and a
 * binding flag on top of the inherited LwBaseBean response fields.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

public class AlipayInfoBean extends LwBaseBean {


    /**
     * alipayAccount : string
     * binding : false
     */

    private String alipayAccount;
    private boolean binding;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }
}
