/*
 * Holds one wallet's amounts, Alipay binding details and password flag, extending LwBaseBean with
 * accessors only. No relation between the three amounts is enforced here.
 */
package com.allavex.market.entity;

import com.allavex.net.LwBaseBean;

/**
 * 钱包bean
 */

public class WalletBean extends LwBaseBean {

    /**
     * ableWithdraw : 83616.8
     * alipayAccount : string
     * alipayUsername : string
     * bindingStatus : true
     * frost : 0
     * hasPassword : true
     * totalAmount : 83616.8
     * walletId : 140
     */

    private double ableWithdraw;
    private String alipayAccount;
    private String alipayUsername;
    /**
     * Both booleans use is-prefixed getters, isBindingStatus and isHasPassword, which JavaBeans
     * tools map to the properties bindingStatus and hasPassword.
     */
    private boolean bindingStatus;
    /**
     * Like ableWithdraw and totalAmount this is a double, so sums or differences of them carry
     * binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004; round before displaying or
     * comparing them.
     */
    private double frost;
    private boolean hasPassword;
    private double totalAmount;
    /**
     * A long id that is 0 until set.
     */
    private long walletId;

    public double getAbleWithdraw() {
        return ableWithdraw;
    }

    public void setAbleWithdraw(double ableWithdraw) {
        this.ableWithdraw = ableWithdraw;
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

    public boolean isBindingStatus() {
        return bindingStatus;
    }

    public void setBindingStatus(boolean bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public double getFrost() {
        return frost;
    }

    public void setFrost(double frost) {
        this.frost = frost;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }
}
