/*
 * One entry in the GenericPageBean page that PersonApi.getWalletFlows returns; that query takes a
 * rewardStatus string plus current and size paging values. All fields are kept exactly as
 * received, and nothing is derived or formatted here.
 */
package com.allavex.user.entity;

public class WalletFlowBean {

    /**
     * flowMoney : 11
     * incomed : true
     * outTradeNo : string
     * record : string
     * recordTime : 0
     * showTypeEnum : string
     * statement : string
     */

    private double flowMoney;
    /**
     * This primitive boolean reads false when absent; it sits beside flowMoney, which is held as a
     * double.
     */
    private boolean incomed;
    private String outTradeNo;
    private String record;
    /**
     * A plain long number, not a date type, so callers convert it themselves.
     */
    private long recordTime;
    /**
     * Held as a String rather than a Java enum, so any value the server sends is kept as it is.
     */
    private String showTypeEnum;
    private String statement;

    public double getFlowMoney() {
        return flowMoney;
    }

    public void setFlowMoney(double flowMoney) {
        this.flowMoney = flowMoney;
    }

    public boolean isIncomed() {
        return incomed;
    }

    public void setIncomed(boolean incomed) {
        this.incomed = incomed;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getShowTypeEnum() {
        return showTypeEnum;
    }

    public void setShowTypeEnum(String showTypeEnum) {
        this.showTypeEnum = showTypeEnum;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }
}
