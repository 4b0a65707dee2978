/*
 * Drives the user module's login screens end to end against the test server, using UserTest's
 * helpers to type, click and wait. loginScreen opens LoginActivity the way the app does, through
 * the user router, and sessionPhone reads back which phone the server ties to the locally saved
 * token. The tests cover phone-code login with its input checks, WeChat login that first binds a
 * phone and later signs in directly, and leaving the screen without logging in, each checking the
 * UserRouter event flags that get posted.
 */
package com.allavex.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.allavex.main.manager.UserStatusManager;
import com.allavex.router.RouterServices;
import com.allavex.server.Store;
import com.allavex.user.activity.BindPhoneActivity;
import com.allavex.user.activity.LoginActivity;
import com.allavex.user.fragment.UserMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends UserTest {

    /** The login screen as the app opens it: through the user router. */
    private static LoginActivity loginScreen() {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RouterServices.sUserRouter.startLoginActivity(from);
        // The router starts the screen rather than returning it, so the started intent is taken
        // from the application's queue, checked to name LoginActivity, and then built.
        Intent intent = next();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /**
     * Reads under the store's lock, as all store access in these tests does. Returns null when the
     * saved token has no server session, otherwise the phone of that session's user.
     */
    private static String sessionPhone() {
        synchronized (server().store()) {
            Long id = server().store().sessions.get(UserStatusManager.getToken());
            return id == null ? null : Store.str(server().store().user(id), "phone");
        }
    }

    @Test
    public void requestCodeAndLogInByPhone() {
        List<Integer> events = userEvents();
        LoginActivity login = loginScreen();
        // An empty phone and then a seven-digit number must each leave a toast with its own
        // message.
        click(login, R.id.timerbutton);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_phone, "1380013");
        click(login, R.id.timerbutton);
        assertEquals("手机号格式不正确", toast());

        type(login, R.id.et_phone, "13800000101");
        click(login, R.id.timerbutton);
        // The button turning disabled marks that the send has gone through; only then is the
        // server's last code for the number read.
        await(() -> !login.findViewById(R.id.timerbutton).isEnabled());
        String code = server().lastCode("13800000101");
        assertNotNull(code);

        // A code sure to differ from the real one: 000000, unless the real code is 000000, in
        // which case 111111.
        type(login, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        click(login, R.id.btn_login);
        // Login is refused until the protocol box is checked, even with phone and code filled in.
        assertEquals("请先阅读并同意协议", toast());
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login, R.id.btn_login);
        awaitToast("验证码错误");
        // A wrong code leaves the screen open.
        assertFalse(login.isFinishing());

        type(login, R.id.et_code, code);
        click(login, R.id.btn_login);
        // Success finishes the screen with RESULT_OK, gives the server a session for this phone,
        // keeps the phone locally and posts user event 0.
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13800000101", sessionPhone());
        assertEquals("13800000101", UserStatusManager.getPhone());
        assertTrue(events.contains(0));
    }

    @Test
    public void weChatLoginBindsAPhoneFirstThenSignsInDirectly() {
        // Clears any earlier claim on the fixed WeChat id so this WeChat login is for an account
        // bound to no user.
        freeStandInWeChat();
        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login, R.id.iv_weixin);
        // An unbound WeChat account is sent on to BindPhoneActivity for a result, with a toast
        // asking for a phone.
        await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        awaitToast("微信授权成功，请绑定手机号");
        Intent bindIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(BindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());

        BindPhoneActivity bind = open(bindIntent);
        type(bind, R.id.et_phone, "13800000102");
        click(bind, R.id.btn_confirm);
        assertEquals("请先阅读并同意协议", toast());
        ((CheckBox) bind.findViewById(R.id.cb_protocol)).setChecked(true);
        click(bind, R.id.timerbutton);
        await(() -> server().lastCode("13800000102") != null);
        type(bind, R.id.et_code, "x");
        click(bind, R.id.btn_confirm);
        awaitToast("绑定失败验证码错误");
        type(bind, R.id.et_code, server().lastCode("13800000102"));
        click(bind, R.id.btn_confirm);
        await(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // After binding, the server's user for this phone carries the WeChat union id.
        assertEquals("standin-unionid", Store.str(user("13800000102"), "wechatUnionId"));

        // Hands the bind screen's OK back to the login screen, which then finishes with a session
        // for the bound phone.
        shadowOf(login).receiveResult(bindIntent, Activity.RESULT_OK, null);
        idle();
        assertTrue(login.isFinishing());
        assertEquals("13800000102", sessionPhone());

        // The account is known now: the next WeChat login needs no phone. The personal centre,
        // present meanwhile, is told of the login and reloads the profile with the new session;
        // requests run in place here, so one sent before the session is stored would fail.
        ReflectionHelpers.setStaticField(UserMainFragment.class, "mIsBindPopupShown", true);
        TextView name = host(RouterServices.sUserRouter.getUserFragment()).findViewById(R.id.tv_name);
        String nickname = Store.str(user("13800000102"), "nickname");
        // Waits for the centre to show the nickname the server holds, which confirms it loaded
        // with the new session.
        await(() -> nickname.equals(name.getText().toString()));
        UserStatusManager.loginOut();
        // The nickname is changed on the server after logout so the later reload can be told apart
        // from the first.
        synchronized (server().store()) {
            user("13800000102").addProperty("nickname", "熊大");
        }
        // Io-scheduler work runs in place until the finally block restores the default handler.
        // The restore matters because the RxJavaPlugins hook is global and would otherwise carry
        // into later tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            LoginActivity again = loginScreen();
            ((CheckBox) again.findViewById(R.id.cb_protocol)).setChecked(true);
            click(again, R.id.iv_weixin);
            // This time no bind screen is started: the known account finishes login directly.
            await(again::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
            await(() -> "熊大".equals(name.getText().toString()));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        assertEquals("13800000102", sessionPhone());
        assertTrue(UserStatusManager.isLogin());
    }

    @Test
    public void givingUpLoginPostsUserEventOne() {
        List<Integer> events = userEvents();
        LoginActivity login = loginScreen();
        login.onBackPressed();
        assertTrue(login.isFinishing());
        LoginActivity other = loginScreen();
        clickText(other.findViewById(R.id.titlebar), "跳过");
        assertTrue(other.isFinishing());
        // The back press and the title bar's skip action each post flag 1, so exactly two such
        // events are expected.
        assertEquals(2, events.stream().filter(f -> f == 1).count());
    }
}
