/*
 * Exercises the payment wrappers from public View-taking methods, the shape Android uses for click
 * handlers. There are two Alipay flows that use a fixed order string, two Alipay test flows that
 * take no order, and one WeChat flow built from a JSON payload. Each Alipay variant is shown once
 * with the object returned by startPay and its subscribe method, and once with a PayCallback
 * lambda. Every handler reports the outcome by toasting PayResult's message and branches on its
 * code.
 */
package com.allavex.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.allavex.pay.alipay.Alipay;
import com.allavex.pay.wechat.WechatPay;
import com.allavex.pay.wechat.WechatPayBean;

public class PayTestActivity extends Activity {

    /**
     * A URL-encoded order string that carries its own sign and sign_type parameters. It is passed
     * to Alipay unchanged and is not built or signed here.
     */
    private String payOrderInfo = "charset=utf-8&biz_content=%7B%22timeout_express%22%3A%2230m%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22total_amount%22%3A%220.01%22%2C%22subject%22%3A%22%E8%BF%99%E6%98%AF%E6%B5%8B%E8%AF%95%EF%BC%8C%E6%B2%A1%E6%9C%89%E5%92%8C%E5%90%8E%E5%8F%B0%E5%AF%B9%E6%8E%A5%E7%9A%84%22%2C%22body%22%3A%22%E6%88%91%E6%98%AF%E6%B5%8B%E8%AF%95%E6%95%B0%E6%8D%AE%22%2C%22out_trade_no%22%3A%22121917013316046%22%7D&method=alipay.trade.app.pay&app_id=YOUR_ALIPAY_APP_ID&sign_type=RSA2&version=1.0&timestamp=2016-07-29+16%3A55%3A53&sign=YOUR_SIGN";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_test);
    }

    public void onAliPay1(View view) {
        Alipay alipay = new Alipay(this);
        // The result arrives through subscribe on the returned object, not through a callback
        // argument.
        alipay.startPay(payOrderInfo)
                .subscribe(result -> {
                    // 200 means success and 1 means failure. Any other code falls to the last
                    // branch and is treated as cancellation. Each branch shows the result's own
                    // message.
                    if (result.getCode() == 200) {//支付成功
                        Toast.makeText(PayTestActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    } else if (result.getCode() == 1) {//支付失败
                        Toast.makeText(PayTestActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {//支付取消
                        Toast.makeText(PayTestActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void onAliPay2(View view) {
        Alipay alipay = new Alipay(this);
        // The callback form gets the same PayResult codes as the subscribe form.
        alipay.startPay(payOrderInfo, payResult -> {
            if (payResult.getCode() == 200) {//支付成功
                Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
            } else if (payResult.getCode() == 1) {//支付失败
                Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
            } else {//支付取消
                Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onAliPayTest1(View view) {
        Alipay alipay = new Alipay(this);
        // No order string is passed, so the order content is decided inside Alipay.
        alipay.startPayTest()
                .subscribe(payResult -> {
                    if (payResult.getCode() == 200) {//支付成功
                        Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
                    } else if (payResult.getCode() == 1) {//支付失败
                        Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {//支付取消
                        Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void onAliPayTest2(View view) {
        Alipay alipay = new Alipay(this);
        // This is the callback form of the test payment. It branches on the same codes as
        // onAliPayTest1.
        alipay.startPayTest(payResult -> {
            if (payResult.getCode() == 200) {//支付成功
                Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
            } else if (payResult.getCode() == 1) {//支付失败
                Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
            } else {//支付取消
                Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onWechatTest1(View view) {
        // This is passed to startPay alongside the bean, and the JSON carries the same value in
        // its appid field.
        String appId = "YOUR_WECHAT_APP_ID";
        String jsonData = "{\"appid\":\"YOUR_WECHAT_APP_ID\",\"partnerid\":\"YOUR_PARTNER_ID\",\"prepayId\":\"YOUR_PREPAY_ID\",\"packageStr\":\"Sign=WXPay\",\"noncestr\":\"X7pSxz2L6jKD0cu1\",\"timestamp\":1545276167,\"signType\":\"MD5\",\"sign\":\"YOUR_SIGN\"}";
        Gson gson = new Gson();
        // Gson maps JSON keys onto WechatPayBean fields by name. Keys such as prepayId and
        // packageStr must match the bean's field or serialized names, or those values are left
        // unset.
        WechatPayBean wechatPayBean = gson.fromJson(jsonData, WechatPayBean.class);
        // The payment goes through the shared WechatPay instance, with this activity as the first
        // argument.
        WechatPay.getInstance().startPay(this, appId, wechatPayBean, payResult -> {
            if (payResult.getCode() == 200) {//支付成功
                Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
            } else if (payResult.getCode() == 1) {//支付失败
                Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
            } else if (payResult.getCode() == 2) {//支付取消
                Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
            } else if (payResult.getCode() == -1) {//未安装客户端
                Toast.makeText(PayTestActivity.this, payResult.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
