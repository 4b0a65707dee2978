/*
 * Drives the wallet screens end to end against the test server. Each test logs in its own phone
 * number and seeds that user's data straight into server().store() through the static helpers
 * reward and set. It then opens an activity, waits for the UI to show the seeded state, and
 * asserts on on-screen text, toasts, popups, launched intents and the store rows the actions leave
 * behind. Every store access from the test thread holds the store's monitor through synchronized
 * (server().store()). list and row give RecyclerView rows a layout so that their view holders can
 * be looked up by adapter position.
 */
package com.allavex.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.allavex.main.manager.UserStatusManager;
import com.allavex.router.RouterServices;
import com.allavex.server.Store;
import com.allavex.server.UserEndpoints;
import com.allavex.user.activity.AlipayAccountActivity;
import com.allavex.user.activity.BindAlipayActivity;
import com.allavex.user.activity.CanWithdrawActivity;
import com.allavex.user.activity.MyWalletActivity;
import com.allavex.user.activity.RechargeActivity;
import com.allavex.user.activity.RecordDetailActivity;
import com.allavex.user.activity.TransactionPwdActivity;
import com.allavex.user.activity.UnbindAlipayActivity;
import com.allavex.user.activity.WithdrawActivity;
import com.allavex.user.entity.PasswordReqBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends UserTest {

    /**
     * Credits money through UserEndpoints.reward with the label "奖励" plus the double, so a reward
     * of 8 is labelled "奖励8.0", as walletRecords expects. A frozen reward counts toward the frozen
     * total and a non-frozen one toward the withdrawable total, as walletOverviewAndItsMenu shows.
     */
    static void reward(long userId, double money, String type, boolean frozen) {
        synchronized (server().store()) {
            UserEndpoints.reward(server().store(), userId, money, type, "奖励" + money, frozen);
        }
    }

    /** The transaction password as the app sends it. */
    static String encrypted(String plain) {
        // Passes the plain password through the same bean the app's requests use and returns what
        // getPassword gives back, so seeded and expected passwords take the form the app sends.
        PasswordReqBean bean = new PasswordReqBean();
        bean.setPassword(plain);
        return bean.getPassword();
    }

    /**
     * Adds or replaces a string property on the user's wallet object, such as "password" or
     * "alipayAccount". The tests rely on screens opened afterwards seeing the value.
     */
    static void set(long userId, String field, String value) {
        synchronized (server().store()) {
            UserEndpoints.wallet(server().store(), userId).addProperty(field, value);
        }
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Without a measure and a layout the RecyclerView has no laid-out children, and
        // findViewHolderForAdapterPosition returns null. The 4000-pixel height lets every row the
        // tests use fit at once.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static String row(RecyclerView rv, int position, int id) {
        // Throws NullPointerException when the row has no view holder yet, which is why several
        // awaits check findViewHolderForAdapterPosition before this is called.
        return text(rv.findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void walletOverviewAndItsMenu() {
        long id = login("13800000301");
        MyWalletActivity wallet = open(new Intent(RuntimeEnvironment.getApplication(),
                RouterServices.sUserRouter.getMyWalletActivityClass()));
        // Waiting for "0" first makes sure the screen has loaded before the rewards are added, so
        // the 25.25 seen later can only come from the reload.
        await(() -> text(wallet, R.id.tv_money).equals("0"));
        reward(id, 20, "ORDER_REWARD", false);
        reward(id, 5.25, "UNION_ACTI", true);
        // Coming back from the recharge screen reloads the totals.
        click(wallet, R.id.btn_recharge);
        // The recharge screen is answered with RESULT_CANCELED and the totals still reload. 20
        // plus 5.25 gives "25.25", with the non-frozen 20 shown as withdrawable and the frozen
        // 5.25 as frozen; whole amounts show without decimals.
        assertTrue(answer(wallet, Activity.RESULT_CANCELED, null).getComponent().getClassName().endsWith("RechargeActivity"));
        await(() -> text(wallet, R.id.tv_money).equals("25.25"));
        assertEquals("20", text(wallet, R.id.tv_withdraw));
        assertEquals("5.25", text(wallet, R.id.tv_freeze));

        RecyclerView menu = list(wallet, R.id.rv_navigation);
        // Expected screen for each of the four menu rows, by position. Rows 0 and 1 open the same
        // activity and differ only in the canWithdraw extra.
        String[] screens = {"CanWithdrawActivity", "CanWithdrawActivity", "AlipayAccountActivity", "TransactionPwdActivity"};
        for (int i = 0; i < 4; i++) {
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = next();
            assertTrue(intent.getComponent().getClassName().endsWith(screens[i]));
            if (i < 2) {
                // Row 0 must send canWithdraw true and row 1 false.
                assertEquals(i == 0, intent.getBooleanExtra("canWithdraw", false));
            }
        }
        clickText(wallet.findViewById(R.id.titlebar), "明细");
        assertEquals("RecordDetailActivity", nextClass());
        click(wallet, R.id.btn_withdraw);
        // The withdraw screen is started for a result, so its intent is read with
        // getNextStartedActivityForResult.
        assertTrue(shadowOf(wallet).getNextStartedActivityForResult().intent.getComponent().getClassName().endsWith("WithdrawActivity"));
    }

    @Test
    public void rewardFlowsWithdrawableAndFrozen() {
        long id = login("13800000302");
        CanWithdrawActivity none = open(new Intent(RuntimeEnvironment.getApplication(), CanWithdrawActivity.class)
                .putExtra("canWithdraw", true));
        RecyclerView empty = list(none, R.id.rv_flows);
        // An empty flow list still has one item, the "暂无数据" placeholder, so the count waited for
        // is 1.
        await(() -> empty.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据", text(empty.getChildAt(0), R.id.tv_empty_page));

        reward(id, 30, "ORDER_REWARD", false);
        reward(id, 8.5, "PERSON_ACTI", false);
        reward(id, 6, "UNION_ACTI", true);
        CanWithdrawActivity able = open(new Intent(RuntimeEnvironment.getApplication(), CanWithdrawActivity.class)
                .putExtra("canWithdraw", true));
        RecyclerView rv = list(able, R.id.rv_flows);
        // Only the two non-frozen rewards appear on the withdrawable list, newest first: 8.5 at
        // position 0, then 30. Amounts carry a plus sign and no trailing zeros.
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("+8.5", row(rv, 0, R.id.tv_detail_value));
        assertEquals("+30", row(rv, 1, R.id.tv_detail_value));
        assertTrue(row(rv, 0, R.id.tv_detail_time).startsWith("到账："));

        CanWithdrawActivity frozen = open(new Intent(RuntimeEnvironment.getApplication(), CanWithdrawActivity.class)
                .putExtra("canWithdraw", false));
        RecyclerView rv2 = list(frozen, R.id.rv_flows);
        // With canWithdraw false only the frozen 6 is listed. The holder check keeps row from
        // reading a row that is not laid out yet.
        await(() -> rv2.getAdapter().getItemCount() == 1 && rv2.findViewHolderForAdapterPosition(0) != null);
        assertEquals("+6", row(rv2, 0, R.id.tv_detail_value));
    }

    @Test
    public void walletRecords() {
        long id = login("13800000303");
        RecyclerView empty = list(open(RecordDetailActivity.class), R.id.rv_detail);
        await(() -> empty.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据", text(empty.getChildAt(0), R.id.tv_empty_page));
        reward(id, 8, "ORDER_REWARD", false);
        RecordDetailActivity records = open(RecordDetailActivity.class);
        RecyclerView rv = list(records, R.id.rv_detail);
        await(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null
                && rv.getChildAt(0).findViewById(R.id.tv_detail_value) != null);
        // The records list formats amounts with two decimals ("+8.00"), unlike the flow lists
        // ("+8"), and names the row with the reward's label.
        assertEquals("+8.00", row(rv, 0, R.id.tv_detail_value));
        assertEquals("奖励8.0", row(rv, 0, R.id.tv_detail_item_name));
    }

    @Test
    public void rechargeEndsUnpaidAndSaysSo() {
        long id = login("13800000304");
        RechargeActivity recharge = open(RechargeActivity.class);
        click(recharge, R.id.btn_confirm);
        // Confirming with no amount is refused with a toast before any payment popup opens.
        assertEquals("请输入充值金额", toast());
        type(recharge, R.id.et_recharge, "10.5");
        click(recharge, R.id.btn_confirm);
        PopupWindow pay = popup();
        assertTrue(pay.isShowing());
        // Alipay is the preselected channel in the payment popup.
        assertTrue(((CheckBox) pay.getContentView().findViewById(R.id.cb_zhifubao)).isChecked());
        click(pay.getContentView(), R.id.btn_next);
        awaitToast("支付服务不可用（替身）");
        // After a failed Alipay attempt the popup stays open, so another channel can be picked.
        assertTrue(pay.isShowing());
        click(pay.getContentView(), R.id.tv_wechat);
        click(pay.getContentView(), R.id.btn_next);
        await(() -> {
            synchronized (server().store()) {
                // Two orders are expected for the user because the Alipay attempt also left one,
                // so the WeChat order is the second, at index 1.
                return server().store().where("rechargeOrders", "userId", id).size() == 2;
            }
        });
        synchronized (server().store()) {
            JsonObject wechat = server().store().where("rechargeOrders", "userId", id).get(1);
            assertEquals("WECHAT", Store.str(wechat, "channel"));
            // The order stays WAITPAY and the wallet's ableWithdraw stays 0, as no payment
            // completes.
            assertEquals("WAITPAY", Store.str(wechat, "status"));
            assertEquals(10.5, Store.dbl(wechat, "total"), 0);
        }
        assertEquals(0, Store.dbl(wallet(id), "ableWithdraw"), 0);
    }

    @Test
    public void withdrawToTheBoundAlipayAccount() {
        long id = login("13800000305");
        reward(id, 100, "ORDER_REWARD", false);
        set(id, "password", encrypted("123456"));
        // Seeding the stored password and the local has-password flag lets the withdraw flow reach
        // the password popup later on.
        UserStatusManager.saveHasPassword(true);
        WithdrawActivity unbound = open(WithdrawActivity.class);
        await(() -> text(unbound, R.id.tv_alipay_account).equals("暂未绑定"));
        click(unbound, R.id.btn_confirm);
        // With no account bound, confirming shows a popup that says so.
        assertEquals("您未绑定支付宝账号！", text(popup().getContentView(), R.id.tv_describe));

        set(id, "alipayAccount", "bear@example.com");
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        await(() -> text(withdraw, R.id.tv_alipay_account).equals("bear@example.com"));
        // The withdrawable figure equals the 100 reward.
        assertEquals("100", text(withdraw, R.id.tv_withdrawable_number));
        click(withdraw, R.id.btn_confirm);
        assertEquals("请输入提现金额", toast());
        type(withdraw, R.id.et_withdraw, "200");
        click(withdraw, R.id.btn_confirm);
        // 200 exceeds the withdrawable 100, so the amount is rejected before the password popup.
        assertEquals("超过可提现金额", toast());
        type(withdraw, R.id.et_withdraw, "12.5");
        click(withdraw, R.id.btn_confirm);
        View pwd = popup().getContentView();
        assertEquals("￥12.5", text(pwd, R.id.tv_money));
        ((android.widget.EditText) pwd.findViewById(R.id.et_pwd)).setText("654321");
        awaitToast("交易密码错误");
        ((android.widget.EditText) pwd.findViewById(R.id.et_pwd)).setText("123456");
        awaitToast("提现申请成功");
        assertFalse(popup().isShowing());
        // 100 minus the 12.5 withdrawn leaves 87.5 withdrawable.
        assertEquals(87.5, Store.dbl(wallet(id), "ableWithdraw"), 0);
        synchronized (server().store()) {
            // Index 0 of the user's flows is the seeded reward, so the withdrawal is the row at
            // index 1.
            assertEquals("WITHDRAW", Store.str(server().store().where("walletFlows", "userId", id).get(1), "showTypeEnum"));
            assertEquals(1, server().store().where("walletRecords", "recordType", "WITHDRAW").stream()
                    .filter(o -> Store.is(o, "userId", id)).count());
            JsonObject message = server().store().find("messages", "userId", id);
            // A withdrawal also leaves an account message for the user.
            assertEquals("WITHDRAW_SUCCESS", Store.str(message, "accountChangeType"));
        }
    }

    @Test
    public void alipayStatusBindAndUnbind() {
        long id = login("13800000306");
        AlipayAccountActivity account = open(AlipayAccountActivity.class);
        await(() -> text(account, R.id.tv_alipay_account).equals("暂未绑定"));
        // With no account bound, the button reads "绑定" and opens the bind screen.
        assertEquals("绑定", text(account, R.id.btn_bind));
        click(account, R.id.btn_bind);
        // peek leaves the intent queued. The test then opens that intent itself, keeping the
        // account screen alive to receive the result later.
        Intent bindIntent = shadowOf(account).peekNextStartedActivityForResult().intent;
        BindAlipayActivity bind = open(bindIntent);
        assertEquals("13800000306", text(bind, R.id.tv_phone));
        click(bind, R.id.btn_confirm);
        click(popup().getContentView(), R.id.tv_confirm);
        // Confirming the popup with no code is refused with a toast.
        assertEquals("请输入验证码", toast());
        click(bind, R.id.timerbutton);
        // The timer button asks the server for a code, and the test reads the last one sent to
        // this number.
        await(() -> server().lastCode("13800000306") != null);
        type(bind, R.id.et_code, server().lastCode("13800000306"));
        type(bind, R.id.et_alipay_account, "bear@example.com");
        type(bind, R.id.et_alipay_id, "熊大");
        click(bind, R.id.btn_confirm);
        click(popup().getContentView(), R.id.tv_confirm);
        await(bind::isFinishing);
        // The bind screen's result code is handed back to the account screen by hand, which makes
        // it reload the account.
        answer(account, shadowOf(bind).getResultCode(), null);
        await(() -> text(account, R.id.tv_alipay_account).equals("bear@example.com"));
        assertEquals("熊大", Store.str(wallet(id), "alipayUsername"));

        // Once an account is bound, the same button opens the unbind screen.
        click(account, R.id.btn_bind);
        Intent unbindIntent = shadowOf(account).peekNextStartedActivityForResult().intent;
        UnbindAlipayActivity unbind = open(unbindIntent);
        assertEquals("bear@example.com", text(unbind, R.id.tv_alipay_account));
        click(unbind, R.id.timerbutton);
        await(() -> server().lastCode("13800000306") != null);
        type(unbind, R.id.et_code, "x");
        click(unbind, R.id.btn_unbind);
        // A wrong code is refused with a toast.
        awaitToast("验证码错误");
        type(unbind, R.id.et_code, server().lastCode("13800000306"));
        click(unbind, R.id.btn_unbind);
        await(unbind::isFinishing);
        answer(account, shadowOf(unbind).getResultCode(), null);
        await(() -> text(account, R.id.tv_alipay_account).equals("暂未绑定"));
        // Unbinding removes the alipayAccount property from the wallet altogether.
        assertFalse(wallet(id).has("alipayAccount"));
    }

    @Test
    public void setChangeAndResetTheTransactionPassword() {
        long id = login("13800000307");
        // With the flag false the password screen works in set mode, taking only a new password
        // and its confirmation.
        UserStatusManager.saveHasPassword(false);
        assertEquals(TransactionPwdActivity.class, RouterServices.sUserRouter.getSetPwdActivity());
        TransactionPwdActivity host = open(TransactionPwdActivity.class);
        type(host, R.id.et_new_pwd, "123456");
        type(host, R.id.et_confirm_pwd, "123457");
        click(host, R.id.btn_confirm);
        // The confirmation must equal the new password.
        assertEquals("两次输入的密码不一致", toast());
        type(host, R.id.et_confirm_pwd, "123456");
        click(host, R.id.btn_confirm);
        await(host::isFinishing);
        assertEquals("设置密码成功", toast());
        // Success sets the local flag and stores the password in the encrypted form.
        assertTrue(UserStatusManager.isHasPassword());
        assertEquals(encrypted("123456"), Store.str(wallet(id), "password"));

        // The flag is now true, so the same activity asks for the old password in order to change
        // it.
        TransactionPwdActivity change = open(TransactionPwdActivity.class);
        type(change, R.id.et_old_pwd, "999999");
        type(change, R.id.et_new_pwd, "234567");
        type(change, R.id.et_confirm_pwd, "234567");
        click(change, R.id.btn_confirm);
        // A wrong old password is refused with a toast.
        awaitToast("原密码错误");
        type(change, R.id.et_old_pwd, "123456");
        click(change, R.id.btn_confirm);
        await(change::isFinishing);
        assertEquals("修改密码成功", toast());
        assertEquals(encrypted("234567"), Store.str(wallet(id), "password"));

        TransactionPwdActivity reset = open(TransactionPwdActivity.class);
        // The forget link switches this screen to a reset by verification code, showing the user's
        // phone.
        click(reset, R.id.tv_forget_pwd);
        assertEquals("13800000307", text(reset, R.id.tv_phone));
        click(reset, R.id.timerbutton);
        await(() -> server().lastCode("13800000307") != null);
        type(reset, R.id.et_code, server().lastCode("13800000307"));
        type(reset, R.id.et_new_pwd, "345678");
        type(reset, R.id.et_confirm_pwd, "345678");
        click(reset, R.id.btn_confirm);
        await(reset::isFinishing);
        assertEquals("重置密码成功", toast());
        // passwordMatches checks the plain password against the stored value, so the test does not
        // have to rebuild the stored form itself.
        assertTrue(UserEndpoints.passwordMatches(wallet(id), "345678"));
    }
}
