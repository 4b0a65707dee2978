/*
 * Write-only request body. Each field has its own setter and there are no getters, so the object
 * is built up by a caller and then serialized to send. The caller decides which fields to fill,
 * and any it skips keep Java defaults (null for the strings, 0 for gender).
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

/**
 * The authorized WeChat account sent to sign in or to bind; gender 1 is male, 2 anything else.
 */
public class WeChatInfoBean extends LwBaseBean {
    private String openId;
    private String unionId;
    private String province;
    private String city;
    private String nickName;
    private String headImgURL;
    private int gender;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImgURL(String headImgURL) {
        this.headImgURL = headImgURL;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
