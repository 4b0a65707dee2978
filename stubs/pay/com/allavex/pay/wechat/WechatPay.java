// Billing stand-in for WeChat Pay: it never takes money and always answers unpaid.
package com.allavex.pay.wechat;

import android.content.Context;

import com.allavex.pay.PayCallback;
import com.allavex.pay.PayResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Answers every payment with a failure (code 1) on the main thread.
 */
public class WechatPay {
    private static final WechatPay INSTANCE = new WechatPay();

    public static WechatPay getInstance() {
        return INSTANCE;
    }

    public Observable<PayResult> startPay(Context context, String appId, WechatPayBean bean) {
        return Observable.just(new PayResult(1, "支付服务不可用（替身）"))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void startPay(Context context, String appId, WechatPayBean bean, PayCallback callback) {
        startPay(context, appId, bean).subscribe(callback::onPayResult);
    }
}
