/*
 * Request body that PersonApi.bindAlipayAccount and unbindAlipayAccount both send, so binding and
 * unbinding carry the same three fields: account, username and code.
 */
package com.allavex.user.entity;

/**
 * 绑定支付宝账号
 */
public class BindAlipayReqBean {

    /**
     * alipayAccount : string
     * alipayUsername : string
     * code : string
     */

    private String alipayAccount;
    private String alipayUsername;
    private String code;

    /**
     * Because this constructor is declared, the class has no no-arg constructor, so callers build
     * it with all three values at once. The code string is stored as passed in, unlike
     * PasswordReqBean, whose setters transform their input.
     */
    public BindAlipayReqBean(String alipayAccount, String alipayUsername, String code) {
        this.alipayAccount = alipayAccount;
        this.alipayUsername = alipayUsername;
        this.code = code;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayUsername() {
        return alipayUsername;
    }

    public void setAlipayUsername(String alipayUsername) {
        this.alipayUsername = alipayUsername;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
