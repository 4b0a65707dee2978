/*
 * Robolectric tests that drive the chairman's guild-setting screens against the test server from
 * AppTest. Each test seeds users, a guild and memberships through the GuildTestBase helpers, logs
 * a user in, opens an activity and clicks through it. It then checks both the views and the
 * server's stored rows, returned as deep copies by row. Results that come back from the server are
 * polled with await or awaitToast rather than read at once. The two tests that subscribe to RxBus
 * for GuildSettingEvent flags unregister at their end, so no later test receives those events.
 */
package com.allavex.guild;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.allavex.guild.activity.GuildApplyListActivity;
import com.allavex.guild.activity.GuildAvatarActivity;
import com.allavex.guild.activity.GuildConditionsActivity;
import com.allavex.guild.activity.GuildMemberActivity;
import com.allavex.guild.activity.GuildNoticeActivity;
import com.allavex.guild.activity.GuildSettingActivity;
import com.allavex.guild.event.GuildSettingEvent;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.view.TitleBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.image_selector.PhotoZoomActivity;

import static com.allavex.guild.R.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chairman's settings: the hub, avatar, members and kick, join conditions, notice, applications. */
public class GuildSettingsTest extends GuildTestBase {

    /**
     * Taps the title bar's right-hand action, which saves on the conditions screen and switches
     * the member list into manage mode. The view is taken from TitleBar's private mTvRight field
     * by reflection. Unlike click, this does not idle the main looper, so callers await the
     * outcome.
     */
    private static void save(Activity activity) {
        TitleBar bar = activity.findViewById(id.titlebar);
        ReflectionHelpers.<View>getField(bar, "mTvRight").performClick();
    }

    @Test
    public void settingsHubShowsTheGuildAndOpensEachSetting() {
        // Both flag settings override the defaults in guild(). The second user applies before the
        // chairman logs in, so exactly one application is pending when the hub loads.
        long unionId = guild("设置公会", user("13730000001", 0), "needVerify", true, "needCondition", true);
        login("13730000002");
        api().joinGuild(apply("你好", unionId)).blockingFirst();
        login("13730000001");
        GuildSettingActivity activity = open(GuildSettingActivity.class, null);

        // The conditions text is filled only once the hub's load returns, so the other fields are
        // read after this await. The text reflects both flags being set.
        await(() -> text(activity, id.tv_conditions_text).equals("需要入会门槛并验证"));
        assertEquals("1", text(activity, id.tv_application_number));
        // guild() builds the default notice by putting a fixed prefix before the guild name.
        assertEquals("公告设置公会", text(activity, id.tv_announcement_text));
        click(activity, id.tv_announcement);
        // nextStarted looks at the activity's started intents first and then the application's,
        // and each read takes one intent off the queue. That is why every click is followed by
        // exactly one read.
        Intent next = nextStarted(activity);
        assertEquals(GuildNoticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("公告设置公会", next.getStringExtra("notice"));
        click(activity, id.tv_guild_avatar);
        // The avatar screen is recognised by the guildName extra it is started with, not by its
        // class.
        assertEquals("设置公会", nextStarted(activity).getStringExtra("guildName"));
        click(activity, id.tv_management);
        assertEquals(GuildMemberActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, id.tv_conditions);
        assertEquals(GuildConditionsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, id.tv_application_list);
        assertEquals(GuildApplyListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSaved() throws Exception {
        long unionId = guild("头像公会", user("13730000003", 0));
        login("13730000003");
        // The permissions are granted before the screen opens; the iv_avatar click below is
        // expected to start an activity for result straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 80x60 PNG is written so that the crop screen has an image it can decode.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GuildAvatarActivity activity = open(GuildAvatarActivity.class, new Intent()
                .putExtra("guildName", "头像公会").putExtra("avatarUrl", "http://old/avatar.png"));
        assertEquals("头像公会", text(activity, id.tv_guild_name));

        click(activity, id.iv_avatar);
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(picked.getAbsolutePath()));
        // The picker's answer is faked: the chosen path goes back under "select_result" as a
        // string ArrayList.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // Handling the picker result starts the crop screen, again for result.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // PhotoZoomActivity is run in full so that it writes the cropped image to the EXTRA_OUT
        // path. Its own result is not passed back, so the test delivers RESULT_OK with no data
        // itself.
        Robolectric.buildActivity(PhotoZoomActivity.class, crop).setup();
        File cropped = new File(crop.getStringExtra(PhotoZoomActivity.EXTRA_OUT));
        assertTrue(cropped.length() > 0);
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        // Confirming uploads the cropped file and finishes the screen. The stored URL must then
        // point under the server's files/ path instead of the old avatar extra.
        click(activity, id.btn_confirm);
        await(activity::isFinishing);
        String url = row("unions", "unionId", unionId).get("unionHeadImgUrl").getAsString();
        assertTrue(url, url.startsWith(server().baseUrl() + "files/"));
    }

    @Test
    public void membersAreListedAndKickedOut() {
        long chairman = user("13730000004", 0);
        long unionId = guild("踢人公会", chairman);
        long bear = user("13730000005", 0);
        // Contributions of 90 and 10 for the two members, with 0 for the chairman, set the
        // expected order: the 90 row, then the 10 row, then the chairman.
        member(unionId, bear, "MEMBER", 90, 0);
        member(unionId, user("13730000006", 0), "MEMBER", 10, 0);
        login("13730000004");
        GuildMemberActivity activity = open(GuildMemberActivity.class, null);
        RecyclerView list = activity.findViewById(id.rv_management);

        await(() -> column(list, id.tv_name).size() == 3);
        assertEquals(Arrays.asList("用户0005", "用户0006", "用户0004"), column(list, id.tv_name));
        // Every membership made by member() has the same fixed createTime, so the first row's
        // joining date is known.
        assertEquals("入会时间 2019-01-01", column(list, id.tv_time).get(0));
        assertEquals(Arrays.asList("会员", "会员", "会长"), column(list, id.tv_identity));
        // The title bar action reveals the cl_manage bar with the kick button.
        save(activity);
        assertEquals(View.VISIBLE, activity.findViewById(id.cl_manage).getVisibility());

        // nothing selected: the empty id list is refused
        click(activity, id.tv_kick_out);
        awaitToast("踢出成员失败");
        ShadowToast.reset();
        // the chairman cannot be kicked
        list.getChildAt(3).performClick();
        click(activity, id.tv_kick_out);
        awaitToast("踢出成员失败");
        assertEquals(3, column(list, id.tv_name).size());

        // The chairman's row is tapped again before the first member's row is selected. The kick
        // then succeeds and removes only that member.
        list.getChildAt(3).performClick();
        list.getChildAt(1).performClick();
        // Called only for its measure and layout pass, so the rows are laid out again before
        // iv_select is read.
        column(list, id.tv_name);
        assertTrue(list.getChildAt(1).findViewById(id.iv_select).isSelected());
        click(activity, id.tv_kick_out);
        awaitToast("踢出成功");
        assertNull(row("members", "userId", bear));
        assertEquals(Arrays.asList("用户0006", "用户0004"), column(list, id.tv_name));
    }

    @Test
    public void aRowTheChairmanLeavesShowsTheMemberThatTakesIt() {
        long unionId = guild("换位公会", user("13730000012", 0));
        // With contributions of 90 and 0, the chairman's row ends up between the two members, as
        // the identity column below shows.
        member(unionId, user("13730000013", 0), "MEMBER", 90, 0);
        member(unionId, user("13730000014", 0), "MEMBER", 0, 0);
        login("13730000012");
        GuildMemberActivity activity = open(GuildMemberActivity.class, null);
        RecyclerView list = activity.findViewById(id.rv_management);
        await(() -> column(list, id.tv_name).size() == 3);
        assertEquals(Arrays.asList("会员", "会长", "会员"), column(list, id.tv_identity));

        // the first member goes, so each row below moves up into the row above
        save(activity);
        // Child 1 is the 90-contribution member's row.
        list.getChildAt(1).performClick();
        click(activity, id.tv_kick_out);
        awaitToast("踢出成功");
        // After the removal, the chairman's name and the chairman label move up together into the
        // first row, and the last member's row takes the second.
        assertEquals(Arrays.asList("用户0012", "用户0014"), column(list, id.tv_name));
        assertEquals(Arrays.asList("会长", "会员"), column(list, id.tv_identity));
    }

    @Test
    public void joinConditionsAreLoadedAndSaved() {
        // Only needVerify is set, so iv_verify should load selected, and the default
        // conditionConsume of 0 should fill the threshold field.
        long unionId = guild("条件公会", user("13730000007", 0), "needVerify", true);
        login("13730000007");
        GuildConditionsActivity activity = open(GuildConditionsActivity.class, null);
        await(() -> text(activity, id.et_requirement).equals("0"));
        assertTrue(activity.findViewById(id.iv_verify).isSelected());

        // an empty threshold is saved as 0
        ((EditText) activity.findViewById(id.et_requirement)).setText("");
        save(activity);
        awaitToast("修改成功");
        // A successful save finishes the screen, so a new instance is opened to check what the
        // server kept.
        assertTrue(activity.isFinishing());

        GuildConditionsActivity again = open(GuildConditionsActivity.class, null);
        await(() -> text(again, id.et_requirement).equals("0"));
        // Choosing iv_not_allowed deselects the verify option, which is why needVerify is stored
        // as false below.
        click(again, id.iv_not_allowed);
        assertFalse(again.findViewById(id.iv_verify).isSelected());
        // Choosing iv_require reveals tv_requirement; the 500 typed next is saved as
        // conditionConsume.
        click(again, id.iv_require);
        assertEquals(View.VISIBLE, again.findViewById(id.tv_requirement).getVisibility());
        ((EditText) again.findViewById(id.et_requirement)).setText("500");
        save(again);
        await(again::isFinishing);
        JsonObject union = row("unions", "unionId", unionId);
        assertFalse(union.get("allowJoin").getAsBoolean());
        assertFalse(union.get("needVerify").getAsBoolean());
        assertTrue(union.get("needCondition").getAsBoolean());
        assertEquals(500, union.get("conditionConsume").getAsLong());
    }

    @Test
    public void noticeIsEdited() {
        long unionId = guild("公告公会", user("13730000008", 0));
        login("13730000008");
        List<Integer> events = new ArrayList<>();
        // Each GuildSettingEvent flag posted while the notice screen is open is collected here.
        RxBus.getInstance().register(this).ofType(GuildSettingEvent.class).subscribe(e -> events.add(e.getFlag()));
        GuildNoticeActivity activity = open(GuildNoticeActivity.class, new Intent().putExtra("notice", "旧公告"));
        EditText notice = activity.findViewById(id.et_notice);
        // A text of spaces alone is refused. toast() returns the list of texts in the toast view,
        // hence the brackets.
        notice.setText("  ");
        click(activity, id.tv_push);
        assertEquals("[请输入文字]", toast());

        notice.setText("周末冲单");
        // The counter shows the text's length, 4 characters, against the limit of 150.
        assertEquals("4/150", text(activity, id.tv_word_count));
        click(activity, id.tv_push);
        awaitToast("修改成功");
        assertTrue(activity.isFinishing());
        assertEquals("周末冲单", row("unions", "unionId", unionId).get("notice").getAsString());
        // Exactly one FLAG_SET_CHANGED is posted for a successful edit.
        assertEquals(Arrays.asList(GuildSettingEvent.FLAG_SET_CHANGED), events);
        RxBus.getInstance().unregister(this);
    }

    @Test
    public void applicationsAreApprovedAndRefused() {
        // needVerify keeps both applications pending until the chairman acts on them.
        long unionId = guild("审批公会", user("13730000009", 0), "needVerify", true);
        long bear = login("13730000010");
        api().joinGuild(apply("我会努力", unionId)).blockingFirst();
        long fox = login("13730000011");
        api().joinGuild(apply("带我飞", unionId)).blockingFirst();
        login("13730000009");
        assertTrue(api().getGuildCurrentUserInfo().blockingFirst().isHasNewApply());
        List<Integer> events = new ArrayList<>();
        RxBus.getInstance().register(this).ofType(GuildSettingEvent.class).subscribe(e -> events.add(e.getFlag()));
        GuildApplyListActivity activity = open(GuildApplyListActivity.class, null);
        RecyclerView list = activity.findViewById(id.rv_content);

        await(() -> column(list, id.tv_reason).size() == 2);
        assertEquals(Arrays.asList("我会努力", "带我飞"), column(list, id.tv_reason));
        // Opening the application list clears hasNewApply on the server, before any application is
        // handled.
        assertFalse(api().getGuildCurrentUserInfo().blockingFirst().isHasNewApply());
        // Rows follow the order of application, so child 0 is the first applicant.
        click(list.getChildAt(0), id.tv_agree);
        awaitToast("处理成功");
        assertEquals(unionId, row("members", "userId", bear).get("unionId").getAsLong());
        assertEquals(Arrays.asList("带我飞"), column(list, id.tv_reason));

        click(list.getChildAt(0), id.tv_refuse);
        await(() -> column(list, id.tv_reason).isEmpty());
        // A refusal adds no membership and marks the application FAILED.
        assertNull(row("members", "userId", fox));
        assertEquals("FAILED", row("unionApplies", "userId", fox).get("status").getAsString());
        // Opening the list posts FLAG_NEW_APPLY_CHECKED, and each handled application then adds
        // one FLAG_SET_CHANGED.
        assertEquals(Arrays.asList(GuildSettingEvent.FLAG_NEW_APPLY_CHECKED, GuildSettingEvent.FLAG_SET_CHANGED,
                GuildSettingEvent.FLAG_SET_CHANGED), events);
        RxBus.getInstance().unregister(this);
    }
}
