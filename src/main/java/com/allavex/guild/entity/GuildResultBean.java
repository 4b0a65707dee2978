package com.allavex.guild.entity;

import com.allavex.net.LwBaseBean;

/**
 * Guild answer that carries only a yes/no result.
 */
public class GuildResultBean extends LwBaseBean {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
