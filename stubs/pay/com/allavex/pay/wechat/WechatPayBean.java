// Billing stand-in for WeChat Pay: order data for a payment that the stand-in always answers unpaid.
package com.allavex.pay.wechat;

/**
 * WeChat Pay order as the server sends it (Gson fields named after the JSON keys).
 */
public class WechatPayBean {
    private String appid;
    private String partnerid;
    private String prepayId;
    private String packageStr;
    private String noncestr;
    private long timestamp;
    private String signType;
    private String sign;

    public String getAppid() {
        return appid;
    }
}
