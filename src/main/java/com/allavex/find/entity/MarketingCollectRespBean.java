package com.allavex.find.entity;

import com.allavex.net.LwBaseBean;

/**
 * Answer of a collect toggle: the state after it and the item's new collect count.
 */
public class MarketingCollectRespBean extends LwBaseBean {

    private boolean collect;
    private int collectCount;

    public boolean isCollect() {
        return collect;
    }

    public int getCollectCount() {
        return collectCount;
    }
}
