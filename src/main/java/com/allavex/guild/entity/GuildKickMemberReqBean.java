/*
 * Request data for removing members from one organization: the organization id and the ids of the
 * members to remove.
 */
package com.allavex.guild.entity;

import java.util.List;

/**
 * 功能描述：踢出组织请求
 * <p/>
 */
public class GuildKickMemberReqBean {
    private long unionId;
    /**
     * Declared as a List, so nothing here removes duplicate ids, and a null list is stored as
     * given.
     */
    private List<Long> memberIdSet;

    public long getUnionId() {
        return unionId;
    }

    public void setUnionId(long unionId) {
        this.unionId = unionId;
    }

    public List<Long> getMemberIdSet() {
        return memberIdSet;
    }

    public void setMemberIdSet(List<Long> memberIdSet) {
        this.memberIdSet = memberIdSet;
    }
}
