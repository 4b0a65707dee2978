package com.allavex.guild;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.allavex.AppTest;
import com.allavex.guild.api.GuildApi;
import com.allavex.guild.entity.GuildApplyReqBean;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.allavex.server.AgentBearServer.obj;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the guild tests: users, guilds set up in the server, hosting, views, toasts. */
abstract class GuildTestBase extends AppTest {

    protected static Store store() {
        return server().store();
    }

    /** The user with this phone (created on first use) with its spending. */
    protected static long user(String phone, double consumeSum) {
        synchronized (store()) {
            JsonObject user = store().userByPhone(phone);
            user.addProperty("consumeSum", consumeSum);
            return Store.lng(user, "userId");
        }
    }

    /** Logs the user in the way the login screen does (token, guild flag and id); returns its id. */
    protected static long login(String phone) {
        UserStatusManager.saveToken(server().login(phone));
        long userId;
        JsonObject member;
        synchronized (store()) {
            userId = Store.lng(store().userByPhone(phone), "userId");
            member = store().find("members", "userId", userId);
        }
        UserStatusManager.saveInGuild(member != null);
        UserStatusManager.saveGuildId(member == null ? 0 : Store.lng(member, "unionId"));
        return userId;
    }

    /** A guild with the chairman, the given settings over the defaults; returns its id. */
    protected static long guild(String name, long chairmanId, Object... settings) {
        synchronized (store()) {
            long id = store().nextId();
            JsonObject union = obj("unionId", id, "unionName", name, "unionHeadImgUrl", "", "official", false,
                    "notice", "公告" + name, "allowJoin", true, "needVerify", false, "needCondition", false,
                    "conditionConsume", 0, "maxMemberNum", 50, "unionRewardRatio", 0.05, "unionPercentage", 0.02,
                    "catalogPercentageList", store().find("unions", "unionId", 20001).get("catalogPercentageList"));
            JsonObject extra = obj(settings);
            extra.entrySet().forEach(e -> union.add(e.getKey(), e.getValue()));
            store().insert("unions", union);
            member(id, chairmanId, "CHAIRMAN", 0, 0);
            return id;
        }
    }

    /** Adds a membership with the contributions; returns its unionMemberId. */
    protected static long member(long unionId, long userId, String type, double total, double today) {
        synchronized (store()) {
            long id = store().nextId();
            store().insert("members", obj("unionMemberId", id, "unionId", unionId, "userId", userId, "memberType", type,
                    "createTime", 1546300800000L, "totalContribution", total, "todayContribution", today));
            return id;
        }
    }

    protected static JsonObject row(String table, String field, Object value) {
        synchronized (store()) {
            JsonObject row = store().find(table, field, value);
            return row == null ? null : row.deepCopy();
        }
    }

    protected static GuildApi api() {
        return NetWorkBase.getService(GuildApi.class);
    }

    protected static GuildApplyReqBean apply(String text, long unionId) {
        GuildApplyReqBean bean = new GuildApplyReqBean();
        bean.setApplyState(text);
        bean.setUnionId(unionId);
        return bean;
    }

    /** The activity started last from the activity or from the application. */
    protected static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private final List<ActivityController<?>> mOpened = new ArrayList<>();

    /** Opens the activity; it is destroyed after the test, so it leaves the bus. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mOpened.add(controller);
        return controller.get();
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : mOpened) {
            controller.pause().stop().destroy();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Hosts the fragment in a plain activity. */
    protected AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = open(AppCompatActivity.class, null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The content of the popup shown last. */
    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** The text of the last toast (utilcode shows it in its own view). */
    protected static String toast() {
        shadowOf(getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : texts(toast.getView()).toString();
    }

    /** Waits for a toast with this text among those shown in this test. */
    protected static void awaitToast(String text) {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> texts(t.getView()).contains(text)));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of the view id in each row of the list, laid out on a phone-sized screen. */
    protected static List<String> column(ViewGroup list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }
}
