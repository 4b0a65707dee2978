/*
 * Holds the allowInvitation flag, which PersonApi.allowInvitation sends as its PUT body; the same
 * call parses its reply back into this type.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

/**
 * 是否允许被邀请者发起合作邀请请求
 */
public class AllowInvitationReqBean extends LwBaseBean {
    /**
     * allowInvitation : false
     */

    private boolean allowInvitation;

    public boolean isAllowInvitation() {
        return allowInvitation;
    }

    public void setAllowInvitation(boolean allowInvitation) {
        this.allowInvitation = allowInvitation;
    }
}
