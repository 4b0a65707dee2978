package com.allavex.main.entity;

import com.allavex.net.LwBaseBean;

/**
 * Upload token; linkAddress is the URL prefix of uploaded files (file URL = linkAddress + key).
 */
public class QiniuTokenBean extends LwBaseBean {

    private String token;
    private String linkAddress;

    public String getToken() {
        return token;
    }

    public String getLinkAddress() {
        return linkAddress;
    }
}
