// Billing stand-in for the Alipay SDK: it never takes money and always answers unpaid.
package com.allavex.pay.alipay;

import android.app.Activity;

import com.allavex.pay.PayCallback;
import com.allavex.pay.PayResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Answers every payment with a failure (code 1) on the main thread.
 */
public class Alipay {

    public Alipay(Activity activity) {
    }

    public Observable<PayResult> startPay(String orderInfo) {
        return Observable.just(new PayResult(1, "支付服务不可用（替身）"))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void startPay(String orderInfo, PayCallback callback) {
        startPay(orderInfo).subscribe(callback::onPayResult);
    }

    public Observable<PayResult> startPayTest() {
        return startPay(null);
    }

    public void startPayTest(PayCallback callback) {
        startPay(null, callback);
    }
}
