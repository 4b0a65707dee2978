/*
 * Holds one size option as a sizeName and its spuSizeValueId, plus whatever it inherits from
 * LwBaseBean; GoodsSpecListBean keeps these in spuSizeVOList.
 */
package com.allavex.market.entity;

import com.allavex.net.LwBaseBean;

public class GoodsSpecBean extends LwBaseBean {

    private String sizeName;
    private long spuSizeValueId;

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public long getSpuSizeValueId() {
        return spuSizeValueId;
    }

    public void setSpuSizeValueId(long spuSizeValueId) {
        this.spuSizeValueId = spuSizeValueId;
    }
}
