package com.allavex.market;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.allavex.AppTest;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.main.widget.LoadingDialog;
import com.allavex.market.widget.view.ImgTextView;
import com.allavex.server.AgentBearServer;
import com.allavex.server.Store;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.Before;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Market tests: a logged-in user, screens hosted in the app, and small view helpers. */
public abstract class MarketTest extends AppTest {

    /**
     * ButterKnife ignores a click until the main looper has run after the one before; a test that
     * ended in between would leave every bound view deaf.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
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

    /** The list's row at this position, laid out first. */
    protected static View child(RecyclerView list, int position) {
        layout(list);
        return list.getChildAt(position);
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

    /** Waits for a window holding a view with this id; returns its root. */
    protected static View awaitWindow(int id) {
        View[] root = new View[1];
        await(() -> {
            try {
                root[0] = window(id);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        return root[0];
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

    protected static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Waits until every request that showed the loading dialog has ended. */
    protected static void awaitLoaded() throws Exception {
        Field count = field(LoadingDialog.getInstance(), "mPerformCount");
        await(() -> count.getInt(LoadingDialog.getInstance()) == 0);
    }

    /** A request to the server as the logged-in user (json null: no body); answers the envelope. */
    protected static JsonObject api(String method, String path, String json) throws Exception {
        Request request = new Request.Builder().url(server().baseUrl() + path.substring(1))
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json))
                .header("Authorization", "token " + UserStatusManager.getToken()).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** A WAITPAY order of the SKU to the address, bought at once by the logged-in user; returns its id. */
    protected static long buy(long skuId, int quantity, long addressId) throws Exception {
        return api("POST", "/api/order/atOnce", String.format("{\"skuId\":%d,\"quantity\":%d,\"addressId\":%d}",
                skuId, quantity, addressId)).getAsJsonObject("data").getAsJsonArray("orderIds").get(0).getAsLong();
    }

    /** The stored record with this id field. */
    protected static JsonObject row(String table, String idField, long id) {
        synchronized (server().store()) {
            return server().store().find(table, idField, id);
        }
    }

    /** Sets a field of a stored record, as the server's own work (shipping, receipt) would. */
    protected static void set(String table, String idField, long id, String field, Object value) {
        synchronized (server().store()) {
            server().store().find(table, idField, id).add(field, AgentBearServer.GSON.toJsonTree(value));
        }
    }

    /** Starts the screen the activity asked for last (by startActivity or for a result). */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The latest dialog's view with this id. */
    protected static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Closes a popup window by a touch outside it. */
    protected static void outside(View popupRoot) {
        popupRoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Puts the SKU into the user's cart on the server; returns the cart id. */
    protected static long addCart(long userId, long skuId, long quantity, long addressId) {
        synchronized (server().store()) {
            long id = server().store().nextId();
            server().store().insert("carts", AgentBearServer.obj("cartId", id, "userId", userId,
                    "skuId", skuId, "quantity", quantity, "addressId", addressId));
            return id;
        }
    }
}
