/*
 * Groups the attribute values (GoodsPropsBean) and size options (GoodsSpecBean) of the item
 * identified by spuId, together with an addressId. Its lists are stored and returned by reference.
 */
package com.allavex.market.entity;

import java.util.List;

public class GoodsSpecListBean {

    private long addressId;
    private long spuId;
    /**
     * Either list stays null until its setter runs, so callers must check before iterating.
     */
    private List<GoodsPropsBean> spuAttrVOList;
    private List<GoodsSpecBean> spuSizeVOList;

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public List<GoodsPropsBean> getSpuAttrVOList() {
        return spuAttrVOList;
    }

    public void setSpuAttrVOList(List<GoodsPropsBean> spuAttrVOList) {
        this.spuAttrVOList = spuAttrVOList;
    }

    public List<GoodsSpecBean> getSpuSizeVOList() {
        return spuSizeVOList;
    }

    public void setSpuSizeVOList(List<GoodsSpecBean> spuSizeVOList) {
        this.spuSizeVOList = spuSizeVOList;
    }
}
