/*
 * Request data for updating an organization's notice: the notice text and the target organization
 * id.
 */
package com.allavex.guild.entity;

public class GuildNoticeReqBean {
    /**
     * Any string, including null or empty, is stored as given.
     */
    private String notice;
    private long unionId;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getUnionId() {
        return unionId;
    }

    public void setUnionId(long unionId) {
        this.unionId = unionId;
    }
}
