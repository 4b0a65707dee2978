/*
 * Drives an order's details screen through payment under Robolectric, checking both what the
 * screen shows and the rows the server keeps in its store. The helpers open the details for an
 * order id, raise the pay sheet, overwrite a field of a user's wallet row and list the user's
 * payOrders rows, each store access holding the store's lock. The wallet test goes step by step
 * through a short balance, a missing password and a wrong password before a payment succeeds. The
 * second test checks that the two outside channels write billing rows while the order stays
 * unpaid.
 */
package com.allavex.market;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.allavex.main.manager.UserStatusManager;
import com.allavex.market.activity.OrderDetailsActivity;
import com.allavex.server.AgentBearServer;
import com.allavex.server.Store;
import com.allavex.server.UserEndpoints;
import com.allavex.user.activity.TransactionPwdActivity;
import com.allavex.user.entity.PasswordReqBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order from its details: the wallet (password, balance), Alipay and WeChat Pay. */
public class PayTest extends MarketTest {

    /**
     * Opens the details screen with the order id as the "id" extra. It returns once the state text
     * is non-empty, so callers read a loaded order.
     */
    static OrderDetailsActivity details(long orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", orderId);
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        await(() -> text(a.getWindow().getDecorView(), R.id.tv_state).length() > 0);
        return a;
    }

    /** Taps 立即支付 and answers the pay sheet. */
    static View paySheet(OrderDetailsActivity details) {
        click(details.findViewById(R.id.tv_positive));
        return awaitWindow(R.id.tv_price);
    }

    /**
     * Converts value to JSON with the server's Gson and adds it to the user's wallet row.
     * JsonObject.add replaces a member of the same name, so the later call at 83 overwrites the
     * 10.0 balance.
     */
    static void wallet(long userId, String field, Object value) {
        synchronized (server().store()) {
            UserEndpoints.wallet(server().store(), userId).add(field, AgentBearServer.GSON.toJsonTree(value));
        }
    }

    /**
     * Lists the user's payOrders rows. The second test counts them to see one row appear for each
     * confirmed channel.
     */
    static List<JsonObject> billing(long userId) {
        synchronized (server().store()) {
            return server().store().where("payOrders", "userId", userId);
        }
    }

    /** Types the transaction password into the password dialog. */
    static void password(String plain) {
        // Relies on the dialog's content having a first child whose second child is the password
        // field.
        ViewGroup content = (ViewGroup) dialogView(android.R.id.content);
        ((EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(1)).setText(plain);
    }

    @Test
    public void walletPayNeedsABalanceAndAPasswordThenDebitsAndShipsNext() throws Exception {
        long me = login("13600000511");
        long order = buy(3007, 1, addAddress(me));
        // A balance of 10.0 is below the 45.9 price, so the wallet row carries the shortage hint.
        wallet(me, "ableWithdraw", 10.0);
        // With no password recorded, confirming a wallet payment leads to the set-password prompt
        // rather than the password dialog.
        UserStatusManager.saveHasPassword(false);
        OrderDetailsActivity d = details(order);
        assertEquals("待付款", text(d.getWindow().getDecorView(), R.id.tv_state));
        View sheet = paySheet(d);
        assertEquals("￥45.9", text(sheet, R.id.tv_price));
        RecyclerView ways = sheet.findViewById(R.id.rv_content);
        assertEquals("（余额不足）", rows(ways, R.id.tv_tips).get(0));
        // a short balance cannot be chosen, and nothing chosen pays nothing
        click(child(ways, 0));
        assertFalse(((CheckBox) child(ways, 0).findViewById(R.id.cb_select)).isChecked());
        click(sheet.findViewById(R.id.btn_confirm));
        awaitToast("请选择支付方式");
        outside(sheet);

        // The balance of 100.0 now covers 45.9. A fresh sheet is opened and the test waits until
        // its hint changes to 金额充足.
        wallet(me, "ableWithdraw", 100.0);
        View again = paySheet(d);
        RecyclerView ways2 = again.findViewById(R.id.rv_content);
        await(() -> rows(ways2, R.id.tv_tips).get(0).equals("（金额充足）"));
        click(child(ways2, 0));
        click(again.findViewById(R.id.btn_confirm));
        // no password yet: the prompt leads to setting one
        click(dialogView(R.id.tv_trigger));
        assertEquals(TransactionPwdActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        PasswordReqBean pwd = new PasswordReqBean();
        pwd.setPassword("123456");
        // Sets the password in the server's wallet row. The client flag on the next line makes the
        // confirm show the password dialog.
        wallet(me, "password", pwd.getPassword());
        UserStatusManager.saveHasPassword(true);
        click(again.findViewById(R.id.btn_confirm));
        password("111111");
        awaitToast("交易密码错误");
        // A wrong password leaves the order unpaid.
        assertEquals("WAITPAY", Store.str(row("orders", "orderId", order), "orderStatus"));
        click(again.findViewById(R.id.btn_confirm));
        password("123456");
        awaitToast("支付成功");
        assertEquals("WAITSEND", Store.str(row("orders", "orderId", order), "orderStatus"));
        // The balance is debited by the price: 100.0 − 45.9 = 54.1. The same amount is written as
        // a SHOPPING wallet flow, and a SHOPPING record is also added.
        assertEquals(54.1, Store.dbl(row("wallets", "userId", me), "ableWithdraw"), 0);
        JsonObject flow = row("walletFlows", "userId", me);
        assertEquals("SHOPPING", Store.str(flow, "showTypeEnum"));
        assertEquals(45.9, Store.dbl(flow, "flowMoney"), 0);
        assertEquals("SHOPPING", Store.str(row("walletRecords", "userId", me), "recordType"));
        // closing the sheet reloads the order
        outside(again);
        await(() -> text(d.getWindow().getDecorView(), R.id.tv_state).equals("等待商家发货"));
    }

    @Test
    public void alipayAndWeChatMakeBillingOrdersThatStayUnpaid() throws Exception {
        long me = login("13600000512");
        long order = buy(3001, 1, addAddress(me));
        OrderDetailsActivity d = details(order);
        View sheet = paySheet(d);
        RecyclerView ways = sheet.findViewById(R.id.rv_content);
        // Rows 1 and 2 of the pay list are the two outside channels. Each confirm adds one
        // payOrders row, so the count is 1 after the first pass and 2 after the second, which is
        // why index 0 is ALIPAY and index 1 is WECHAT.
        for (int way : new int[]{1, 2}) {
            click(child(ways, way));
            click(sheet.findViewById(R.id.btn_confirm));
            await(() -> billing(me).size() == way);
            awaitToast("支付服务不可用（替身）");
        }
        assertEquals("ALIPAY", Store.str(billing(me).get(0), "channel"));
        assertEquals("WECHAT", Store.str(billing(me).get(1), "channel"));
        assertEquals(59.0, Store.dbl(billing(me).get(1), "total"), 0);
        // Neither channel completes a payment, so the order is still WAITPAY and the screen shows
        // 待付款 once the sheet closes.
        assertEquals("WAITPAY", Store.str(row("orders", "orderId", order), "orderStatus"));
        outside(sheet);
        await(() -> text(d.getWindow().getDecorView(), R.id.tv_state).equals("待付款"));
    }
}
