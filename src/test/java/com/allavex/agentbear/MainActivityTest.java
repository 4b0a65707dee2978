/*
 * Tests the main screen's bottom tabs end to end against the in-process server. Each test starts
 * the launcher activity, then taps tabs or posts bus events, and checks which fragment fills
 * fl_content. The helpers idle the main looper after each step so fragment transactions and clicks
 * have run before the check. Sign-in state is set by saving a server-issued token directly instead
 * of going through the login screen.
 */
package com.allavex.agentbear;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.allavex.AppTest;
import com.allavex.find.fragment.FindMainFragment;
import com.allavex.guild.fragment.GuildLeadFragment;
import com.allavex.guild.fragment.GuildMainFragment;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.market.MarketApp;
import com.allavex.market.fragment.CategoryFragment;
import com.allavex.market.fragment.MarketMainFragment;
import com.allavex.router.MarketRouter;
import com.allavex.router.RouterServices;
import com.allavex.router.UserRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.user.activity.LoginActivity;
import com.allavex.user.fragment.UserMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /** The manifest's launcher, as Android starts it. */
    private static MainActivity start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Guards that the manifest's launcher really is MainActivity before the test builds that
        // class directly.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Idling runs the work that setup posted to the main looper before the activity is
        // returned.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        shadowOf(getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first added, unhidden fragment in fl_content counts as the shown tab; null means
            // none is shown.
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.fl_content) {
                return f;
            }
        }
        return null;
    }

    private static void tap(MainActivity activity, int tab) {
        activity.findViewById(tab).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void login(String phone) {
        // Saving a token the server issued for this phone lets the app see a signed-in user
        // without passing through LoginActivity.
        UserStatusManager.saveToken(server().login(phone));
    }

    @Test
    public void appStartsOnTheHomeTabWithTheMarketHomeFromTheServer() {
        MainActivity activity = start();
        assertSame(RuntimeEnvironment.getApplication(), MarketApp.getApp());
        Fragment home = shown(activity);
        assertTrue(home instanceof MarketMainFragment);
        assertTrue(activity.findViewById(R.id.tv_home).isSelected());
        RecyclerView hot = home.getView().findViewById(com.allavex.market.R.id.rv_goods_hot);
        // The hot list fills asynchronously from the server, so await polls until its adapter
        // holds the two goods the server returns.
        await(() -> hot.getAdapter().getItemCount() == 2);
    }

    @Test
    public void eachTabShowsItsFragmentAndTheCurrentTabDoesNothing() {
        login("13500000001");
        MainActivity activity = start();
        tap(activity, R.id.tv_classify);
        Fragment category = shown(activity);
        assertTrue(category instanceof CategoryFragment);
        // Tapping the tab that is already selected must keep the very same fragment instance.
        tap(activity, R.id.tv_classify);
        assertSame(category, shown(activity));
        tap(activity, R.id.tv_guild);
        assertTrue(shown(activity) instanceof GuildLeadFragment);
        tap(activity, R.id.tv_find);
        assertTrue(shown(activity) instanceof FindMainFragment);
        tap(activity, R.id.tv_personal);
        assertTrue(shown(activity) instanceof UserMainFragment);
        assertTrue(activity.findViewById(R.id.iv_personal).isSelected());
        tap(activity, R.id.tv_home);
        assertTrue(shown(activity) instanceof MarketMainFragment);
    }

    @Test
    public void personalTabAsksForLoginThenOpensOrFallsBackHome() {
        // Starts signed out so the personal tab cannot open directly.
        UserStatusManager.loginOut();
        MainActivity activity = start();
        // Leaving home first shows that a cancelled login falls back to home, not to the tab the
        // user came from.
        tap(activity, R.id.tv_find);
        tap(activity, R.id.tv_personal);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(shown(activity) instanceof MarketMainFragment);

        tap(activity, R.id.tv_personal);
        login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The token is saved before the OK result is delivered, so the user is already signed in
        // when the activity handles the result.
        login("13500000002");
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(shown(activity) instanceof UserMainFragment);
    }

    @Test
    public void busEventsSwitchTabsAndTheGuildSlotFollowsMembership() {
        login("13500000003");
        MainActivity activity = start();
        // Bus events switch tabs without any tap: this CategoryEvent opens the category tab, the
        // next one (2, null) opens find, and a UserEvent returns home.
        RxBus.getInstance().post(new MarketRouter.CategoryEvent(1, CategoryFragment.ID_NEW));
        Fragment category = shown(activity);
        assertTrue(category instanceof CategoryFragment);
        RecyclerView goods = category.getView().findViewById(com.allavex.market.R.id.rv_goods);
        await(() -> goods.getAdapter().getItemCount() == 1);
        RxBus.getInstance().post(new MarketRouter.CategoryEvent(2, null));
        assertTrue(shown(activity) instanceof FindMainFragment);
        RxBus.getInstance().post(new UserRouter.UserEvent(1));
        assertTrue(shown(activity) instanceof MarketMainFragment);

        // creating a guild from the guild tab puts the guild's own page in its slot
        tap(activity, R.id.tv_guild);
        Fragment lead = shown(activity);
        assertTrue(lead instanceof GuildLeadFragment);
        // The guild is created through the popup the lead fragment shows: its name field is
        // filled, then create is tapped.
        lead.getView().findViewById(com.allavex.guild.R.id.cv_create_guild).performClick();
        shadowOf(getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(com.allavex.guild.R.id.et_guild_name)).setText("主页公会");
        popup.getContentView().findViewById(com.allavex.guild.R.id.tv_create).performClick();
        // The slot is refilled only after the server answers, so await waits for
        // GuildMainFragment.
        await(() -> shown(activity) instanceof GuildMainFragment);
        assertTrue(activity.findViewById(R.id.tv_guild).isSelected());
    }

    @Test
    public void appRouterOpensTheMainScreen() {
        Activity from = Robolectric.buildActivity(com.allavex.pay.PayTestActivity.class).setup().get();
        // Started from an unrelated screen, the router must launch MainActivity as that screen's
        // next activity.
        RouterServices.sAppRouter.toMainActivity(from);
        assertEquals(MainActivity.class.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
