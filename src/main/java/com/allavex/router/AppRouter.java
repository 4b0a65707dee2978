/*
 * Declares a single navigation call that opens the main screen.
 */
package com.allavex.router;

import android.content.Context;

public interface AppRouter {
    /**
     * 跳转主界面
     */
    void toMainActivity(Context context);
}
