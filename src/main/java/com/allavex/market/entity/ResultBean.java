/*
 * Extends LwBaseBean with one boolean result, which is false until set.
 */
package com.allavex.market.entity;

import com.allavex.net.LwBaseBean;

public class ResultBean extends LwBaseBean {
    boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
