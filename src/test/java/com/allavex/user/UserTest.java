/*
 * Gives the user package tests a shared toolkit on top of AppTest. Server helpers log a phone's
 * user in by writing the server's token and profile into UserStatusManager, read users and wallets
 * from the store under its lock, and free the fixed WeChat id. Screen helpers open activities from
 * intents as the app starts them, host fragments, answer result requests and build picker results.
 * Clicks and typing are followed by running the main looper so their effects are in place before
 * the next check. Toast helpers read the latest toast text, falling back to text inside a custom
 * toast view.
 */
package com.allavex.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allavex.AppTest;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.router.UserRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.server.Store;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** User package tests: a logged-in user, screens opened as the app opens them, view and server helpers. */
public abstract class UserTest extends AppTest {

    /** Logs the phone's user in as the login screen does; returns the user id. */
    protected static long login(String phone) {
        // The token comes from the server's own login, so requests made with it are recognized;
        // the id and nickname are copied from the server's record so local state and server agree.
        String token = server().login(phone);
        JsonObject user = user(phone);
        UserStatusManager.saveToken(token);
        UserStatusManager.savePhone(phone);
        UserStatusManager.saveUserId(Store.lng(user, "userId"));
        UserStatusManager.saveUserNickName(Store.str(user, "nickname"));
        return Store.lng(user, "userId");
    }

    protected static JsonObject user(String phone) {
        // Locking on the store object is the convention all store reads and writes in these tests
        // follow.
        synchronized (server().store()) {
            return server().store().userByPhone(phone);
        }
    }

    protected static JsonObject wallet(long userId) {
        synchronized (server().store()) {
            return com.allavex.server.UserEndpoints.wallet(server().store(), userId);
        }
    }

    /** The stand-in WeChat account belongs to nobody again. */
    protected static void freeStandInWeChat() {
        synchronized (server().store()) {
            // Any user holding the fixed id loses it, whichever test set it.
            for (JsonObject u : server().store().table("users")) {
                if (Store.is(u, "wechatUnionId", "standin-unionid")) {
                    u.remove("wechatUnionId");
                }
            }
        }
    }

    /** Records the bus events with the flag posted from now on. */
    protected static List<Integer> userEvents() {
        List<Integer> flags = new ArrayList<>();
        // A fresh owner is registered and never unregistered, so the list keeps recording
        // UserRouter.UserEvent flags, in posting order, for the rest of the process.
        RxBus.getInstance().register(new Object()).ofType(UserRouter.UserEvent.class).subscribe(e -> flags.add(e.getFlag()));
        return flags;
    }

    protected static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, and idle then runs posted work such as its first
        // loads, so callers can look up its views right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A open(Intent intent) {
        try {
            // The class named in the intent's component is loaded by name and built with that
            // intent, so the screen sees its extras; setup takes it through create, start and
            // resume. An unknown class name fails the test with an AssertionError.
            A a = Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <A extends Activity> A open(Class<A> cls) {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next activity started (by any screen). */
    protected static Intent next() {
        // Pops the oldest not-yet-checked started intent from the application shadow, or null when
        // none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String nextClass() {
        Intent i = next();
        // Strips everything up to the last dot, so com.allavex.user.activity.UserSettingActivity
        // becomes UserSettingActivity; returns null when no activity was started.
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Answers the activity's pending request for a result, as the started screen would. */
    protected static Intent answer(Activity a, int resultCode, Intent data) {
        // Pops the pending request and feeds the result back to the same activity, then runs the
        // looper so the work done on the result completes. With no request pending, the
        // dereference fails with a NullPointerException.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(request, resultCode, data);
        idle();
        return request;
    }

    /** A small image file as a picker returns it. */
    protected static String picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Content of "picture " plus the name lets later checks match stored bytes to this
            // file.
            out.write(("picture " + name).getBytes("UTF-8"));
        }
        return f.getAbsolutePath();
    }

    /** The picker's answer holding the path. */
    protected static Intent picked(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        // The path goes in a one-element list under select_result.
        return new Intent().putStringArrayListExtra("select_result", list);
    }

    protected static void idle() {
        // Runs every task queued on the main looper now, so posted UI work settles before the
        // caller checks anything.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        // Looks the id up from the window's decor view, which holds the whole screen, including
        // its title bar.
        click(a.getWindow().getDecorView(), id);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks the first shown view whose text is the given one. */
    protected static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        v.performClick();
        idle();
    }

    private static View withText(View v, String text) {
        // Searches depth-first in child order; a match must be a TextView with exactly the text
        // and currently shown, so hidden copies are passed over.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Text of the latest toast, or "". */
    protected static String toast() {
        // Runs pending work first so a toast posted by the last action is already recorded.
        idle();
        android.widget.Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // When the shadow records no text, as for a toast with a custom view, the text comes from
        // that view: the view itself if it is a TextView, otherwise the first TextView found
        // depth-first.
        if ((text == null || text.isEmpty()) && t != null && t.getView() != null) {
            View v = t.getView();
            text = v instanceof TextView ? ((TextView) v).getText().toString() : firstText(v);
        }
        return text == null ? "" : text;
    }

    private static String firstText(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            // Returns the first TextView's text even when it is empty; null only when the subtree
            // holds no TextView.
            String t = c instanceof TextView ? ((TextView) c).getText().toString() : firstText(c);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Waits for the toast. */
    protected static void awaitToast(String text) {
        // Repeats the toast check through await until the latest toast equals the text, and
        // toast() idles the looper on every check.
        await(() -> toast().equals(text));
    }
}
