// Stand-in for the umlibrary share helper: no board or platform is shown; every board share reports done.
package com.umeng.umlibrary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umlibrary.listener.SimpleShareListener;
import com.umeng.umlibrary.media.UMediaImage;

public class UShareUtils {

    private SimpleShareListener mListener;

    public static UShareUtils with(Activity activity) {
        return new UShareUtils();
    }

    // The content is not kept: nothing is sent anywhere
    public UShareUtils createWeb(String url) {
        return this;
    }

    public UShareUtils createText(String text) {
        return this;
    }

    public UMediaImage createImage(Bitmap bitmap) {
        return new UMediaImage();
    }

    public UShareUtils setThumb(@DrawableRes int thumb) {
        return this;
    }

    public UShareUtils setTitle(String title) {
        return this;
    }

    public UShareUtils setDescription(String description) {
        return this;
    }

    public UShareUtils setBoardOnlyShowWechatAndSina(boolean only) {
        return this;
    }

    public UShareUtils setSimpleShareListener(SimpleShareListener listener) {
        mListener = listener;
        return this;
    }

    /** The board's choice is taken to be WeChat; the listener hears of it on the main thread. */
    public void shareWithBottomBoard() {
        SimpleShareListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(SHARE_MEDIA.WEIXIN));
        }
    }
}
