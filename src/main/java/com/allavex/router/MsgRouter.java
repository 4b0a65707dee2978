/*
 * Lets callers open the message screen directly or get its activity class.
 */
package com.allavex.router;

import android.app.Activity;
import android.content.Context;

public interface MsgRouter {
    void startMsgActivity(Context context);
    Class<? extends Activity> getMsgActivityClass();
}
