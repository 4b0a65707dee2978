/*
 * Response of PersonApi.getWalletDetails, giving the wallet's balances, the bound Alipay account
 * and its username, a binding flag and a password flag. The ableWithdraw, frost, totalAmount and
 * hasPassword fields overlap with UserInfoRespBean. The account field here is named alipayAcount,
 * while AlipayInfoBean and WithdrawInfoBean use alipayAccount, so any code copying values between
 * these classes must map the name by hand.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

public class WalletDetailBean extends LwBaseBean {
    /**
     * ableWithdraw : 999.99
     * alipayAcount : string
     * alipayUsername : string
     * bindingStatus : true
     * frost : 999.99
     * hasPassword : true
     * totalAmount : 999.99
     * walletId : 0
     */

    private double ableWithdraw;//可提现余额
    private String alipayAcount;//支付宝账号
    private String alipayUsername;//支付宝实名认证的用户名
    private boolean bindingStatus;//是否有绑定的支付宝账号
    private double frost;//冻结资金
    private boolean hasPassword;//是否存在密码
    private double totalAmount;
    /**
     * This is an int, while WithdrawInfoBean holds walletId as a long, so moving a value from
     * there to here needs a narrowing cast.
     */
    private int walletId;

    public double getAbleWithdraw() {
        return ableWithdraw;
    }

    public void setAbleWithdraw(double ableWithdraw) {
        this.ableWithdraw = ableWithdraw;
    }

    public String getAlipayAcount() {
        return alipayAcount;
    }

    public void setAlipayAcount(String alipayAcount) {
        this.alipayAcount = alipayAcount;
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

    public int getWalletId() {
        return walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }
}
