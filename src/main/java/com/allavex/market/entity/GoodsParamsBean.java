/*
 * Holds one named parameter as two strings, paramName and paramDetail, with plain getters and
 * setters; GoodsDetailBean keeps a list of these in relatedSpuParamList.
 */
package com.allavex.market.entity;

public class GoodsParamsBean {

    private String paramDetail;
    private String paramName;

    public String getParamDetail() {
        return paramDetail;
    }

    public void setParamDetail(String paramDetail) {
        this.paramDetail = paramDetail;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
}
