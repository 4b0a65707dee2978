// Stand-in for the umlibrary sign-in helper: WeChat authorization answers with a fixed stand-in account.
package com.umeng.umlibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umlibrary.listener.SimpleAuthorizeListener;

import java.util.HashMap;
import java.util.Map;

public class UAuthUtils {

    // Data of the last authorization
    private static Map<String, String> sData;

    /** Keeps the stand-in account and hands it to the listener on the main thread. */
    public static void authorizeWeChat(Activity activity, SimpleAuthorizeListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", "standin-openid");
        data.put("unionid", "standin-unionid");
        data.put("name", "standin-name");
        data.put("iconurl", "");
        data.put("gender", "男");
        data.put("province", "standin-province");
        data.put("city", "standin-city");
        sData = data;
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(data));
    }

    private static String get(String key) {
        return sData == null ? null : sData.get(key);
    }

    public static String getOpenId() {
        return get("openid");
    }

    public static String getUnionId() {
        return get("unionid");
    }

    public static String getName() {
        return get("name");
    }

    public static String getIconUrl() {
        return get("iconurl");
    }

    public static String getGender() {
        return get("gender");
    }

    public static String getProvince() {
        return get("province");
    }

    public static String getCity() {
        return get("city");
    }
}
