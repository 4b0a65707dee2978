/*
 * Application entry point that registers Weixin, Sina Weibo and QQ Zone keys with the Umeng share
 * SDK when constructed, then initializes Umeng when created. It passes each Application lifecycle
 * callback on to AppJoint so that module-level application classes get the same events. Every
 * override calls super first and then AppJoint.
 */
package com.allavex.agentbear;

import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.allavex.main.base.BaseApp;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.github.prototypez.appjoint.AppJoint;
import io.github.prototypez.appjoint.core.AppSpec;

@AppSpec
public class App extends BaseApp {

    /**
     * Platform keys are set in the constructor, which runs before onCreate, so they are already
     * registered when UMShareAPI is obtained.
     */
    public App() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                "http://" + "sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.setLogEnabled(true);
        // Logging is turned on before init so that initialization output is logged. The channel is
        // "Umeng" and the device type is phone.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_PUSH_SECRET");
        UMShareAPI.get(this);
        AppJoint.get().onCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before AppJoint attaches, so classes in secondary dex files can be
        // loaded while module applications attach.
        MultiDex.install(this);
        AppJoint.get().attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppJoint.get().onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppJoint.get().onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppJoint.get().onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppJoint.get().onTrimMemory(level);
    }
}
