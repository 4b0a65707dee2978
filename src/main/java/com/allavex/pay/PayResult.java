package com.allavex.pay;

/**
 * Outcome of a payment: code 200 success, 1 failure, other codes cancel; msg is shown to the user.
 */
public class PayResult {
    private final int mCode;
    private final String mMsg;

    public PayResult(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
