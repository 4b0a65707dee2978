/*
 * Tests the personal centre fragment and the screens it leads to, with users logged in through
 * UserTest.login and data set straight in the server store. centre() hosts the fragment with the
 * WeChat offer suppressed and returns its root view; stored() maps a file URL to the bytes the
 * server kept under its last path segment. The tests cover profile and wallet figures and links,
 * the one-time WeChat bind offer, editing avatar and nickname, settings, uploading a QR image and
 * the real-name check, including each screen's validation toasts.
 */
package com.allavex.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.allavex.main.manager.UserStatusManager;
import com.allavex.router.RouterServices;
import com.allavex.server.Store;
import com.allavex.server.UserEndpoints;
import com.allavex.user.activity.QuickMarkActivity;
import com.allavex.user.activity.UserAvatarActivity;
import com.allavex.user.activity.UserSettingActivity;
import com.allavex.user.activity.VerifiedActivity;
import com.allavex.user.fragment.UserMainFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalCentreTest extends UserTest {

    @Before
    public void grantPhotoPermissions() {
        // Camera and storage permissions are granted before each test so the photo steps do not
        // depend on a grant during the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The personal centre tab as MainActivity shows it; the WeChat offer is not shown again. */
    private static View centre() {
        // Setting the static flag first keeps the WeChat binding popup from appearing over the
        // centre. The flag persists across tests in the process, so a test that needs the popup
        // sets it back to false itself.
        ReflectionHelpers.setStaticField(UserMainFragment.class, "mIsBindPopupShown", true);
        AppCompatActivity host = host(RouterServices.sUserRouter.getUserFragment());
        // The root view of the host window is returned, so every other id in the centre can be
        // found from it.
        return host.findViewById(R.id.rv_navigation).getRootView();
    }

    private static byte[] stored(String url) {
        synchronized (server().store()) {
            // The store keys files by the name after the last slash; for a URL ending in
            // /files/a.png the key is a.png.
            return server().store().files.get(url.substring(url.lastIndexOf('/') + 1));
        }
    }

    @Test
    public void centreShowsProfileAndWalletAndOpensItsLinks() {
        // A session the server no longer knows is dropped.
        UserStatusManager.saveToken("stale");
        // Hosting the centre with a token the server does not know makes its profile load fail,
        // and the test waits until that clears the login.
        centre();
        await(() -> !UserStatusManager.isLogin());

        long id = login("13800000201");
        synchronized (server().store()) {
            // Adds two rewards under the lock: 12.5 with false and 3 with true. The centre must
            // show 15.5 in total, 12.5 as withdrawable and 3 in the freeze figure.
            UserEndpoints.reward(server().store(), id, 12.5, "ORDER_REWARD", "订单奖励", false);
            UserEndpoints.reward(server().store(), id, 3, "UNION_ACTI", "公会活动奖励", true);
        }
        View v = centre();
        await(() -> text(v, R.id.tv_money).equals("15.5"));
        // The expected default name ends with the phone's last four digits, 0201.
        assertEquals("用户0201", text(v, R.id.tv_name));
        assertEquals("12.5", text(v, R.id.tv_withdraw));
        assertEquals("3", text(v, R.id.tv_freeze));
        assertEquals("青铜", text(v, R.id.tv_level));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_level).getVisibility());
        assertEquals(5, ((RecyclerView) v.findViewById(R.id.rv_navigation)).getAdapter().getItemCount());

        // Each click starts one activity, and nextClass pops it from the application's queue as a
        // simple class name, so clicks and checks must stay paired in order.
        click(v, R.id.iv_setting);
        assertEquals("UserSettingActivity", nextClass());
        click(v, R.id.iv_avatar);
        assertEquals("UserAvatarActivity", nextClass());
        click(v, R.id.tv_my_wallet);
        assertEquals("MyWalletActivity", nextClass());
        // links into the market and find modules
        click(v, R.id.tv_view_all);
        assertEquals("MyOrderActivity", nextClass());
        click(v, R.id.tv_my_agent);
        assertEquals("MyAgentActivity", nextClass());
        click(v, R.id.tv_my_activities);
        assertEquals("MyActivitiesActivity", nextClass());
        click(v, R.id.tv_my_collection);
        assertEquals("MyCollectionActivity", nextClass());
        RecyclerView nav = v.findViewById(R.id.rv_navigation);
        // Five navigation entries: the first four open MyOrderActivity and the fifth opens the
        // after-sales list.
        for (int i = 0; i < 5; i++) {
            click(nav.getChildAt(i), R.id.view_img_text);
            assertEquals(i < 4 ? "MyOrderActivity" : "MyAfterSalesOrdersActivity", nextClass());
        }
    }

    @Test
    public void weChatBindingIsOfferedOnceAndBindsTheAccount() {
        // The WeChat id is freed first so the binding confirmed at the end is not refused as
        // already taken.
        freeStandInWeChat();
        long id = login("13800000202");
        ReflectionHelpers.setStaticField(UserMainFragment.class, "mIsBindPopupShown", false);
        host(RouterServices.sUserRouter.getUserFragment());
        // The popup appears after hosting, so the test waits for it; popup() reads the latest
        // PopupWindow the application created.
        await(() -> popup() != null && popup().isShowing());
        click(popup().getContentView(), R.id.iv_cancel);
        assertFalse(popup().isShowing());
        // Offered once per run of the app: not again on the next visit.
        UserStatusManager.saveHead("");
        host(RouterServices.sUserRouter.getUserFragment());
        await(() -> !UserStatusManager.getHead().isEmpty());
        assertFalse(popup().isShowing());
        assertFalse(user("13800000202").has("wechatUnionId"));

        // Resetting the flag stands for a new run of the app, so the offer appears again.
        ReflectionHelpers.setStaticField(UserMainFragment.class, "mIsBindPopupShown", false);
        host(RouterServices.sUserRouter.getUserFragment());
        await(() -> popup() != null && popup().isShowing());
        PopupWindow offer = popup();
        click(offer.getContentView(), R.id.btn_confirm);
        assertFalse(offer.isShowing());
        awaitToast("微信绑定成功");
        assertTrue(UserStatusManager.isHasWeChat());
        synchronized (server().store()) {
            assertEquals("standin-unionid", Store.str(server().store().user(id), "wechatUnionId"));
        }
        // After a successful binding the flag is left true.
        assertTrue(ReflectionHelpers.<Boolean>getStaticField(UserMainFragment.class, "mIsBindPopupShown"));
    }

    @Test
    public void editAvatarAndNicknameThenTheCentreShowsThem() throws Exception {
        long id = login("13800000203");
        View v = centre();
        await(() -> text(v, R.id.tv_name).equals("用户0203"));
        UserAvatarActivity avatar = open(UserAvatarActivity.class);
        assertEquals("用户0203", text(avatar, R.id.et_nickname));
        // An empty nickname is rejected with a toast before anything is saved.
        type(avatar, R.id.et_nickname, "");
        click(avatar, R.id.btn_confirm);
        assertEquals("昵称不可为空", toast());

        click(avatar, R.id.iv_avatar);
        // Answers the picker with one picked file, after which the screen starts a crop request.
        answer(avatar, Activity.RESULT_OK, picked(picture("head.png")));
        Intent crop = shadowOf(avatar).peekNextStartedActivityForResult().intent;
        // The crop request's "out" extra names the file the cropped image is read from, so the
        // test writes the cropped bytes there before answering OK.
        Files.write(new File(crop.getStringExtra("out")).toPath(), "cropped head".getBytes("UTF-8"));
        answer(avatar, Activity.RESULT_OK, null);
        type(avatar, R.id.et_nickname, "熊小白");
        click(avatar, R.id.btn_confirm);
        await(avatar::isFinishing);
        JsonObject user;
        synchronized (server().store()) {
            user = server().store().user(id).deepCopy();
        }
        assertEquals("熊小白", Store.str(user, "nickname"));
        // The server stored the cropped bytes, not the picked picture, and the locally saved head
        // address matches the server's.
        assertEquals("cropped head", new String(stored(Store.str(user, "headAddress")), "UTF-8"));
        assertEquals(Store.str(user, "headAddress"), UserStatusManager.getHead());
        // The centre opened at the start of the test now shows the new nickname.
        assertEquals("熊小白", text(v, R.id.tv_name));

        // a cancelled crop keeps the avatar the user has
        UserAvatarActivity again = open(UserAvatarActivity.class);
        click(again, R.id.iv_avatar);
        answer(again, Activity.RESULT_OK, picked(picture("other.png")));
        // Cancelling the crop after a new pick leaves the head address pointing at the earlier
        // cropped bytes.
        answer(again, Activity.RESULT_CANCELED, null);
        click(again, R.id.btn_confirm);
        await(again::isFinishing);
        synchronized (server().store()) {
            user = server().store().user(id).deepCopy();
        }
        assertEquals("cropped head", new String(stored(Store.str(user, "headAddress")), "UTF-8"));
    }

    @Test
    public void settingsSwitchInvitationBindWeChatAndLogOut() {
        freeStandInWeChat();
        // Another user already holds the WeChat id, so binding it to the logged-in user must be
        // refused.
        user("13800000205").addProperty("wechatUnionId", "standin-unionid");
        login("13800000204");
        // Saved locally as having no WeChat so the settings screen shows the unbound state.
        UserStatusManager.saveHasWeChat(false);
        List<Integer> events = userEvents();
        UserSettingActivity settings = open(UserSettingActivity.class);
        assertEquals("未绑定", text(settings, R.id.tv_wechat_state));
        CompoundButton invitation = settings.findViewById(R.id.sw_invitation);
        boolean before = invitation.isChecked();
        invitation.performClick();
        // The switch flips only after the server answers; the store's allowInvitation must then
        // equal the new state.
        await(() -> invitation.isChecked() != before);
        assertEquals(!before, Store.bool(user("13800000204"), "allowInvitation"));

        click(settings, R.id.tv_wechat);
        awaitToast("该微信已绑定其他账号");
        assertFalse(user("13800000204").has("wechatUnionId"));

        click(settings, R.id.tv_quick_mark);
        assertEquals("QuickMarkActivity", nextClass());
        click(settings, R.id.tv_verified);
        assertEquals("VerifiedActivity", nextClass());
        click(settings, R.id.tv_transaction_pwd);
        assertEquals("TransactionPwdActivity", nextClass());
        click(settings, R.id.btn_logout);
        // Logout clears the login, posts user event 1 and closes the settings screen.
        assertFalse(UserStatusManager.isLogin());
        assertTrue(events.contains(1));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void uploadTheQuickMark() throws Exception {
        long id = login("13800000206");
        QuickMarkActivity mark = open(QuickMarkActivity.class);
        click(mark, R.id.btn_confirm);
        // Confirming without a picture is refused with a toast.
        assertEquals("请添加图片", toast());
        click(mark, R.id.iv_upload_data);
        answer(mark, Activity.RESULT_OK, picked(picture("qr.png")));
        click(mark, R.id.btn_confirm);
        await(mark::isFinishing);
        assertEquals("添加二维码成功", toast());
        String url;
        synchronized (server().store()) {
            url = Store.str(server().store().user(id), "quickMark");
        }
        // The stored bytes are the file content picture() wrote: "picture qr.png".
        assertEquals("picture qr.png", new String(stored(url), "UTF-8"));
    }

    @Test
    public void submitTheRealNameCheck() throws Exception {
        long id = login("13800000207");
        VerifiedActivity verified = open(VerifiedActivity.class);
        type(verified, R.id.et_real_name, "Bear");
        // The first name and ID pair is refused with the input-error toast. After only the name
        // changes, the next refusal is about the missing photos.
        type(verified, R.id.et_id_card, "11010519491231002X");
        click(verified, R.id.btn_confirm);
        assertEquals("身份证信息输入有误", toast());
        type(verified, R.id.et_real_name, "熊大");
        click(verified, R.id.btn_confirm);
        assertEquals("请添加身份证照片", toast());
        click(verified, R.id.iv_id_front);
        answer(verified, Activity.RESULT_OK, picked(picture("front.png")));
        // Front and back pictures are answered in turn, each to the request its own click started.
        click(verified, R.id.iv_id_flank);
        answer(verified, Activity.RESULT_OK, picked(picture("back.png")));
        click(verified, R.id.btn_confirm);
        await(verified::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verified).getResultCode());
        JsonObject info;
        synchronized (server().store()) {
            JsonObject user = server().store().user(id);
            assertTrue(Store.bool(user, "verified"));
            info = user.getAsJsonObject("userRealInformation").deepCopy();
        }
        assertEquals("熊大", Store.str(info, "realname"));
        assertEquals("picture front.png", new String(stored(Store.str(info, "identityFront")), "UTF-8"));
        assertEquals("picture back.png", new String(stored(Store.str(info, "identityFlank")), "UTF-8"));
        // The session token is still saved after the submission.
        assertNotNull(UserStatusManager.getToken());
    }
}
