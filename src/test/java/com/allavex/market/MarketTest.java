package com.allavex.market;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.allavex.AppTest;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.market.widget.view.ImgTextView;
import com.allavex.router.AppRouter;
import com.allavex.router.FindRouter;
import com.allavex.router.GuildRouter;
import com.allavex.router.MsgRouter;
import com.allavex.router.RouterServices;
import com.allavex.router.UserRouter;
import com.allavex.server.Store;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.Before;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Market tests: a logged-in user, screens hosted in the app, and small view helpers. */
public abstract class MarketTest extends AppTest {

    /**
     * ButterKnife ignores a click until the main looper has run after the one before; a test that
     * ended in between would leave every bound view deaf. Routers of modules not built with this
     * one answer with plain fragments and no classes.
     */
    @Before
    public void clicksAndRouters() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        if (RouterServices.sFindRouter == null) {
            RouterServices.sFindRouter = standIn(FindRouter.class);
        }
        if (RouterServices.sGuildRouter == null) {
            RouterServices.sGuildRouter = standIn(GuildRouter.class);
        }
        if (RouterServices.sUserRouter == null) {
            RouterServices.sUserRouter = standIn(UserRouter.class);
        }
        if (RouterServices.sMsgRouter == null) {
            RouterServices.sMsgRouter = standIn(MsgRouter.class);
        }
        if (RouterServices.sAppRouter == null) {
            RouterServices.sAppRouter = standIn(AppRouter.class);
        }
    }

    private static <T> T standIn(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType() == Fragment.class ? new Fragment() : null));
    }

    /** Logs the phone's user in as the app does after a login; returns the user id. */
    protected static long login(String phone) {
        String token = server().login(phone);
        long id;
        synchronized (server().store()) {
            id = Store.lng(server().store().find("users", "phone", phone), "userId");
        }
        UserStatusManager.saveToken(token);
        UserStatusManager.saveUserId(id);
        UserStatusManager.saveUserNickName("用户" + phone.substring(7));
        return id;
    }

    /** Adds a default receiving address for the user on the server; returns its id. */
    protected static long addAddress(long userId) {
        synchronized (server().store()) {
            Store s = server().store();
            long id = s.nextId();
            JsonObject a = new JsonObject();
            a.addProperty("addressId", id);
            a.addProperty("userId", userId);
            a.addProperty("contact", "张三");
            a.addProperty("mobile", "13800000000");
            a.addProperty("address", "1号");
            a.addProperty("areaCode", "110101001");
            a.addProperty("areaAddress", "北京市北京市东城区东华门街道1号");
            a.addProperty("isDefault", true);
            s.insert("addresses", a);
            return id;
        }
    }

    /** Shows the fragment in a plain app screen and lets its first answers arrive. */
    protected static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Starts the list's load-more as a scroll to its end does (state 2: loading). */
    protected static void loadMore(SmartRefreshLayout layout) throws Exception {
        field(layout, "mState").set(layout, 2);
        ((OnLoadMoreListener) field(layout, "mLoadMoreListener").get(layout)).onLoadMore(layout);
    }

    /** Starts the list's refresh as a pull does (state 1: refreshing). */
    protected static void refresh(SmartRefreshLayout layout) throws Exception {
        field(layout, "mState").set(layout, 1);
        ((OnRefreshListener) field(layout, "mRefreshListener").get(layout)).onRefresh(layout);
    }

    /** True while a refresh or load-more has not been finished. */
    protected static boolean busy(SmartRefreshLayout layout) throws Exception {
        return field(layout, "mState").getInt(layout) != 0;
    }

    protected static Field field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /** Taps the view and lets the main looper run, as a finger would between taps. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the view with this id (0: the row itself) in each shown row of the list, laid out first. */
    protected static List<String> rows(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = id == 0 ? list.getChildAt(i) : list.getChildAt(i).findViewById(id);
            if (v instanceof ImgTextView) {
                texts.add(((ImgTextView) v).getText().getText().toString());
            } else if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** Lays the list out (tall enough for every row) so its rows are its children. */
    protected static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
    }

    /** The root of the newest window (activity, dialog or popup) holding a view with this id. */
    protected static View window(int id) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(instance);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = (View) roots.get(i);
            if (root.findViewById(id) != null) {
                return root;
            }
        }
        throw new AssertionError("no window shows view " + id);
    }

    /** Waits for a toast with this text. */
    protected static void awaitToast(String text) {
        try {
            await(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; the latest: " + latestToast());
        }
    }

    /** The latest toast's text (utilcode writes it into the toast's own view). */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    /** The first view under root with this tag. */
    protected static View tagged(View root, Object tag) {
        return root.findViewWithTag(tag);
    }

    /** As AppTest's, with the main looper's clock moving on too (for delayed work such as finishRefresh(200)). */
    protected static void await(Callable<Boolean> condition) {
        AppTest.await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    protected static ViewGroup content(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
