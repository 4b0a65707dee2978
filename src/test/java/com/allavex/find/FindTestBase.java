package com.allavex.find;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavex.AppTest;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.server.Store;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the find and msg tests: session, hosts, rows, gestures, server state. A tall screen shows whole lists. */
@Config(qualifiers = "h1280dp")
public abstract class FindTestBase extends AppTest {

    /** Logs the phone's user in as the app does and returns its user id. */
    protected static long login(String phone) {
        UserStatusManager.saveToken(server().login(phone));
        synchronized (server().store()) {
            return Store.lng(server().store().userByPhone(phone), "userId");
        }
    }

    protected static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** A plain activity showing the fragment, as a tab of another module shows it. */
    protected static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = host();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    /** Starts the activity the last one asked for (its intent is checked by the caller). */
    @SuppressWarnings("unchecked")
    protected static <A extends AppCompatActivity> A open(Intent intent) throws ClassNotFoundException {
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view of a pager's page (FragmentPagerAdapter tags its fragments by pager id and position). */
    protected static View page(android.support.v4.app.FragmentManager fm, int pagerId, int position) {
        idle();
        return fm.findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    protected static Intent next(AppCompatActivity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The shown row whose TextView id has the text, or null. */
    protected static View row(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** Pulls the list down far enough to refresh. */
    protected static void pull(SmartRefreshLayout layout) {
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 20, 20, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, 2, 20, 900, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, 1, 20, 900, 0));
    }

    /** What reaching the end of the list does: ask for the next page. */
    protected static void loadMore(SmartRefreshLayout layout) {
        ReflectionHelpers.<OnLoadMoreListener>getField(layout, "mLoadMoreListener").onLoadMore((RefreshLayout) layout);
    }

    /** Takes the view out of its window and puts it back (as a list does when it scrolls away). */
    protected static void detachAndAttach(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        parent.removeViewAt(index);
        parent.addView(view, index);
    }

    /** Text of the latest toast, or "". */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && t != null && t.getView() != null) {
            text = findText(t.getView());
        }
        return text == null ? "" : text;
    }

    private static String findText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = findText(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** A row of a server table, read under the server's lock. */
    protected static JsonObject find(String table, String field, Object value) {
        synchronized (server().store()) {
            return server().store().find(table, field, value);
        }
    }

    protected static void insert(String table, Object... kv) {
        synchronized (server().store()) {
            server().store().insert(table, com.allavex.server.AgentBearServer.obj(kv));
        }
    }
}
