/*
 * POST body for PersonApi.bindPhone, which sends a captcha, a phone number and a jsonKey string; a
 * field with the same name, jsonKey, also appears in the nested result of AuthorizeRespBean.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

public class BindPhoneRequestBean extends LwBaseBean {
    /**
     * captcha : string
     * jsonKey : string
     * phoneNum : string
     */

    private String captcha;
    private String jsonKey;
    private String phoneNum;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getJsonKey() {
        return jsonKey;
    }

    public void setJsonKey(String jsonKey) {
        this.jsonKey = jsonKey;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
