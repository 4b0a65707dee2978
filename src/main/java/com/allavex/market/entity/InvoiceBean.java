/*
 * Holds an invoiceId plus the title type, content type, unit name, taxpayer number, phone number
 * and mailbox, all as strings. It has getters and setters only, and nothing validates formats or
 * required fields.
 */
package com.allavex.market.entity;

public class InvoiceBean {

    /**
     * contentType and titleType are free strings, and this class fixes no allowed values for them.
     */
    private String contentType;
    private long invoiceId;
    private String invoiceMailbox;
    /**
     * The phone number and taxpayer number are Strings, so leading zeros and symbols are kept
     * exactly as given.
     */
    private String invoicePhonenum;
    private String taxpayerNum;
    private String titleType;
    private String unitName;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceMailbox() {
        return invoiceMailbox;
    }

    public void setInvoiceMailbox(String invoiceMailbox) {
        this.invoiceMailbox = invoiceMailbox;
    }

    public String getInvoicePhonenum() {
        return invoicePhonenum;
    }

    public void setInvoicePhonenum(String invoicePhonenum) {
        this.invoicePhonenum = invoicePhonenum;
    }

    public String getTaxpayerNum() {
        return taxpayerNum;
    }

    public void setTaxpayerNum(String taxpayerNum) {
        this.taxpayerNum = taxpayerNum;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
