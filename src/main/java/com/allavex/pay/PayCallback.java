/*
 * The single method through which a payment outcome is delivered as a PayResult.
 */
package com.allavex.pay;

public interface PayCallback {
    void onPayResult(PayResult payResult);
}
