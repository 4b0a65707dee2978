/*
 * Supplies the user module's side of UserRouter: a fresh main fragment, the classes of its wallet,
 * login and transaction-password screens, and a direct way to open login, so other modules can
 * reach these screens through the interface alone.
 */
package com.allavex.user.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.allavex.router.UserRouter;
import com.allavex.user.activity.LoginActivity;
import com.allavex.user.activity.MyWalletActivity;
import com.allavex.user.activity.TransactionPwdActivity;
import com.allavex.user.fragment.UserMainFragment;

import io.github.prototypez.appjoint.core.ServiceProvider;

/**
 * AppJoint's ServiceProvider annotation registers this class as the UserRouter implementation that
 * other modules obtain.
 */
@ServiceProvider
public class UserRouterImpl implements UserRouter {

    @Override
    public Fragment getUserFragment() {
        return new UserMainFragment();
    }

    @Override
    public Class<? extends Activity> getMyWalletActivityClass() {
        return MyWalletActivity.class;
    }

    @Override
    public Class<? extends Activity> getLoginActivityClass() {
        return LoginActivity.class;
    }

    @Override
    public void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public Class<? extends Activity> getSetPwdActivity() {
        return TransactionPwdActivity.class;
    }
}
