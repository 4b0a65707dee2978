/*
 * Carries four identity strings: identityCard, identityFront, identityFlank and realname.
 * PersonApi.addIdentity sends it as the PUT body, and UserInfoRespBean nests the same type,
 * matching the userRealInformation object in that class's field sample.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

/**
 * 添加实名认证信息
 */
public class UserRealInformationBean extends LwBaseBean {
    /**
     * identityCard : string
     * identityFlank : string
     * identityFront : string
     * realname : string
     */

    private String identityCard;
    private String identityFlank;
    private String identityFront;
    /**
     * All four fields are plain Strings stored as passed in, unlike PasswordReqBean, whose setters
     * encrypt their input.
     */
    private String realname;

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getIdentityFlank() {
        return identityFlank;
    }

    public void setIdentityFlank(String identityFlank) {
        this.identityFlank = identityFlank;
    }

    public String getIdentityFront() {
        return identityFront;
    }

    public void setIdentityFront(String identityFront) {
        this.identityFront = identityFront;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
