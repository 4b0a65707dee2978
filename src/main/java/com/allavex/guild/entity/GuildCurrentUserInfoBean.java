/*
 * Describes the current user's standing with an organization: membership, an organization id,
 * admin status and a new-application flag. All are plain fields with accessors, extending
 * LwBaseBean.
 */
package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

public class GuildCurrentUserInfoBean extends LwBaseBean {
    private boolean inUnion;
    /**
     * Defaults to 0, and nothing here links it to inUnion, so 0 cannot be told apart from an unset
     * value.
     */
    private long platformUnionId;
    private boolean admin;
    private boolean hasNewApply;

    public boolean isInUnion() {
        return inUnion;
    }

    public void setInUnion(boolean inUnion) {
        this.inUnion = inUnion;
    }

    public long getPlatformUnionId() {
        return platformUnionId;
    }

    public void setPlatformUnionId(long platformUnionId) {
        this.platformUnionId = platformUnionId;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    /**
     * The getter keeps the is prefix in front of the field name hasNewApply.
     */
    public boolean isHasNewApply() {
        return hasNewApply;
    }

    public void setHasNewApply(boolean hasNewApply) {
        this.hasNewApply = hasNewApply;
    }

}
