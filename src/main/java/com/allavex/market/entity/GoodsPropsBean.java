/*
 * Pairs an attribute value's text with its spuAttrValueId; GoodsSpecListBean keeps these in
 * spuAttrVOList. It has plain getters and setters only.
 */
package com.allavex.market.entity;

public class GoodsPropsBean {

    private long spuAttrValueId;
    private String value;

    public long getSpuAttrValueId() {
        return spuAttrValueId;
    }

    public void setSpuAttrValueId(long spuAttrValueId) {
        this.spuAttrValueId = spuAttrValueId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
