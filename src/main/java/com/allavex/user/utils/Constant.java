/*
 * Holds string codes that name the kinds of wallet flow records, grouped in a nested class so
 * callers write Constant.WalletFlowsType.X.
 */
package com.allavex.user.utils;

public class Constant {

    /**
     * Each value equals its own field name, so RECHARGE is "RECHARGE", and matching a code is
     * plain string equality against these fields.
     */
    public static class WalletFlowsType {

        /**
         * 充值明细
         */
        public static final String RECHARGE = "RECHARGE";

        /**
         * 提现明细
         */
        public static final String WITHDRAW = "WITHDRAW";

        /**
         * 购物
         */
        public static final String SHOPPING = "SHOPPING";

        /**
         * 订单退款
         */
        public static final String ORDER_REFUND = "ORDER_REFUND";

        /**
         * 活动收益
         */
        public static final String PERSON_ACTI = "PERSON_ACTI";

        /**
         * 活动非分会收益
         */
        public static final String UNION_ACTI = "UNION_ACTI";

        /**
         * 代理人分会奖励
         */
        public static final String ORDER_REWARD = "ORDER_REWARD";

        /**
         * 代理人占会长的转账提现收入(分会)
         */
        public static final String CHAIRMAN_REWARD = "CHAIRMAN_REWARD";
    }
}
