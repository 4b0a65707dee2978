/*
 * Response of GuildApi.addGuildAvatar. It has the same two fields as GuildAvatarReqBean, the head
 * image URL and guild id, plus whatever it inherits from LwBaseBean. A caller can read the URL
 * back to update the displayed avatar.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

/**
 * 个人--添加排行榜头像返回实体类
 */

public class GuildAvatarRespBean extends LwBaseBean {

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
