/*
 * PUT body for PersonApi.addAvatar, which sends the avatar address and the nickname in one
 * request; that call replies with a full UserInfoRespBean rather than this type.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

/**
 * 添加头像信息
 */
public class AvatarReqBean extends LwBaseBean {
    /**
     * headAddress : string
     * nickname : string
     */

    private String headAddress;//头像地址
    private String nickname;//用户昵称

    public String getHeadAddress() {
        return headAddress;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
