/*
 * Carries the single organization name sent with a create request, with no validation of it.
 */
package com.allavex.guild.entity;

/**
 * 功能描述：组织创建请求参数
 * <p/>
 */
public class GuildCreateReqBean {
    private String unionName;

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }
}
