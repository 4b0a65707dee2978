// Stand-in for Hyphenate's EaseUI chat kit: there is no chat service here, so init only keeps the
// application context.
package com.hyphenate.easeui;

import android.content.Context;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private Context mContext;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, Object options) {
        mContext = context.getApplicationContext();
        return true;
    }
}
