/*
 * Base application that sets up the utility library and crash reporting on creation, using the id
 * a subclass supplies. It then keeps itself in a static field for app-wide context access.
 */
package com.allavex.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;

public abstract class LwBaseApplication extends Application {
    private static Context mContext;

    public abstract String getBuglyId();

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        CrashReport.initCrashReport(getApplicationContext(), getBuglyId(), true);
        mContext = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }
}
