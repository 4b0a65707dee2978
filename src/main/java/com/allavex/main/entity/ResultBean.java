/*
 * A server answer whose only field of its own is a yes/no result.
 */
package com.allavex.main.entity;

import com.allavex.net.LwBaseBean;

public class ResultBean extends LwBaseBean {

    /**
     * Stays false until something sets it.
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
