package com.allavex.msg.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.allavex.msg.activity.MsgCenterActivity;
import com.allavex.router.MsgRouter;

import io.github.prototypez.appjoint.core.ServiceProvider;

/**
 * AppJoint registers this class as the MsgRouter implementation.
 */
@ServiceProvider()
public class MsgRouterImpl implements MsgRouter {

    @Override
    public void startMsgActivity(Context context) {
        // The intent sets no FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity context.
        context.startActivity(new Intent(context, MsgCenterActivity.class));
    }

    @Override
    public Class<? extends Activity> getMsgActivityClass() {
        return MsgCenterActivity.class;
    }
}
