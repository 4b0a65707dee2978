/*
 * Holds one quickMark string. PersonApi returns it from getQuickMark and takes it as the
 * addQuickMark body, and UserInfoRespBean nests it as a field.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

/**
 * 二维码
 */
public class QuickMarkBean extends LwBaseBean {
    /**
     * quickMark : string
     */

    private String quickMark;

    public String getQuickMark() {
        return quickMark;
    }

    public void setQuickMark(String quickMark) {
        this.quickMark = quickMark;
    }
}
