/*
 * Provides the AppRouter service to other modules through AppJoint's @ServiceProvider lookup;
 * toMainActivity opens MainActivity with an explicit intent from the caller's context.
 */
package com.allavex.agentbear;

import android.content.Context;
import android.content.Intent;

import com.allavex.router.AppRouter;

import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class AppRouterImpl implements AppRouter {

    @Override
    public void toMainActivity(Context context) {
       context.startActivity(new Intent(context, MainActivity.class));
    }
}
