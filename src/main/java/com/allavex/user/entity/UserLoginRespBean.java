/*
 * Read-only holder of a sign-in answer. It has no setters and no explicit constructor, so its
 * fields are filled by deserializing the server's reply and read through plain getters. userId and
 * platformUnionId are longs, so ids keep the full 64-bit range. inUnion and platformUnionId are
 * separate fields, and nothing here keeps them consistent with each other.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

/**
 * Answer of phone login, phone binding and WeChat binding: the session token and the user.
 */
public class UserLoginRespBean extends LwBaseBean {
    private String token;
    private String phoneNum;
    private long userId;
    private String username;
    private String nickname;
    private boolean inUnion;
    private long platformUnionId;
    private String easemobPassword;

    public String getToken() {
        return token;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isInUnion() {
        return inUnion;
    }

    public long getPlatformUnionId() {
        return platformUnionId;
    }

    public String getEasemobPassword() {
        return easemobPassword;
    }
}
