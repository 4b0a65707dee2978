/*
 * Response of PersonApi.getWithdrawInfo, which shares its path with withdrawAlipay: GET here, POST
 * for the withdrawal itself. It holds the withdrawable amount, an Alipay account and a wallet id;
 * the id is a long here but an int in WalletDetailBean.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

public class WithdrawInfoBean extends LwBaseBean {
    /**
     * ableWithdraw : 0
     * alipayAccount : string
     * walletId : 0
     */

    private double ableWithdraw;//提现金额
    private String alipayAccount;//支付宝账号
    private long walletId;//钱包id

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

    public long getWalletId() {
        return walletId;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }
}
