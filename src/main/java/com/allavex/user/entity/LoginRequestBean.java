/*
 * Holds the captcha and phone number for a login request; both are set through their setters, and
 * nothing here reads them back.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

/**
 * Body of PersonApi.phoneLogin.
 */
public class LoginRequestBean extends LwBaseBean {
    private String captcha;
    private String phoneNum;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
