/*
 * POST body for PersonApi.withdrawAlipay, holding the amount as a double. Unlike PasswordReqBean,
 * its setter stores walletPassword exactly as passed in, with no RSA step.
 */
package com.allavex.user.entity;

public class WithdrawReqBean {
    /**
     * walletPassword : string
     * withdrawMoney : 0
     */

    private String walletPassword;
    private double withdrawMoney;

    public String getWalletPassword() {
        return walletPassword;
    }

    public void setWalletPassword(String walletPassword) {
        this.walletPassword = walletPassword;
    }

    public double getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(double withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }
}
