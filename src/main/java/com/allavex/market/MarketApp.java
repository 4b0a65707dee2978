/*
 * Stores the application instance in a static field when the app is created and initialises EaseUI
 * with it, so other code can reach the application through getApp().
 */
package com.allavex.market;

import android.app.Application;

import com.hyphenate.easeui.EaseUI;

import io.github.prototypez.appjoint.core.ModuleSpec;

@ModuleSpec
public class MarketApp extends Application {

    private static Application APP;

    @Override
    public void onCreate() {
        super.onCreate();
        APP = (Application) getApplicationContext();

        EaseUI.getInstance().init(APP, null);
    }

    public static Application getApp() {
        return APP;
    }

}
