/*
 * Request body for GuildApi.addGuildAvatar, pairing the guild id with the head image URL to set.
 * Unlike the matching response type, it does not extend LwBaseBean.
 */
package com.allavex.guild.entity;

/**
 * 个人--添加排行榜头像发送实体类
 */

public class GuildAvatarReqBean {

    /**
     * unionHeadImgUrl : http://baidu.com/picture.png
     * unionId : 0
     */

    private String unionHeadImgUrl;
    private long unionId;

    public String getUnionHeadImgUrl() {
        return unionHeadImgUrl;
    }

    public void setUnionHeadImgUrl(String unionHeadImgUrl) {
        this.unionHeadImgUrl = unionHeadImgUrl;
    }

    public long getUnionId() {
        return unionId;
    }

    public void setUnionId(long unionId) {
        this.unionId = unionId;
    }
}
