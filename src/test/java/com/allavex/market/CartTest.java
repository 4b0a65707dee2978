/*
 * Covers the cart screen and the confirm-order screen. Cart rows are seeded with addCart, then
 * selection, quantity changes, a manage-mode delete and checkout are driven through the UI, while
 * the store is checked for quantities, stock and the created order. The confirm screen is built
 * from the intent the cart started, so the test owns its lifecycle and returns its result to the
 * cart with receiveResult to trigger the reload. The second test reaches the same screen through a
 * goods detail's buy-now and checks that the cart row it seeded is untouched.
 */
package com.allavex.market;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavex.market.activity.CartActivity;
import com.allavex.market.activity.ConfirmOrderActivity;
import com.allavex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart and the confirm-order screen, from the cart and from buy-now. */
public class CartTest extends MarketTest {

    /**
     * All orders of one user, read straight from the store under its lock.
     */
    static List<JsonObject> orders(long userId) {
        synchronized (server().store()) {
            return server().store().where("orders", "userId", userId);
        }
    }

    /** The screen's total (its goods rows show prices under the same id). */
    static String total(Activity a) throws Exception {
        // Reads the private total view by reflection, because goods rows reuse the same id and
        // findViewById could return a row's price.
        return ((TextView) field(a, "mTvGoodsPrice").get(a)).getText().toString();
    }

    @Test
    public void cartSelectsAllChangesQuantityDeletesAndChecksOutWithAnInvoice() throws Exception {
        long me = login("13600000501");
        long address = addAddress(me);
        addCart(me, 3001, 2, address);
        // addCart returns the cart id, which is used below to read the row's stored quantity.
        long earbuds = addCart(me, 3006, 10, address);
        long honey = addCart(me, 3007, 1, address);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.rv_cart);
        // newest first, in groups of one shop and one address, each closed by its receiver
        await(() -> rows(list, R.id.tv_goods_desc).equals(asList("百花蜂蜜", "蓝牙耳机", "纯棉T恤")));
        assertEquals(asList("蜂蜜小铺", "熊森旗舰店"), rows(list, R.id.tv_shop_name));
        assertEquals(asList("收货人：张三", "收货人：张三"), rows(list, R.id.tv_receiver_name));
        click(cart.findViewById(R.id.cb_select_all));
        assertEquals("￥2247.9", total(cart));
        assertEquals("结算(3)", text(cart.getWindow().getDecorView(), R.id.btn_confirm));

        // 10 of stock 10: one more is refused and the row keeps 10; the honey goes to 2, and the
        // total with it
        click(child(list, 4).findViewById(R.id.tv_increase));
        // awaitLoaded waits for the refused request to finish, so the field is read after the
        // reply.
        awaitLoaded();
        assertEquals("10", ((EditText) child(list, 4).findViewById(R.id.et_num)).getText().toString());
        click(child(list, 1).findViewById(R.id.tv_increase));
        await(() -> ((EditText) child(list, 1).findViewById(R.id.et_num)).getText().toString().equals("2"));
        // 2287.8 − 2247.9 = 39.9, the price of the one extra honey.
        assertEquals("￥2287.8", total(cart));
        assertEquals(10, Store.lng(row("carts", "cartId", earbuds), "quantity"));
        assertEquals(2, Store.lng(row("carts", "cartId", honey), "quantity"));

        // manage mode: delete the shirt
        click(((ViewGroup) cart.findViewById(R.id.title_bar)).getChildAt(2));
        // After these two taps only the shirt row is marked, as the one-item count confirms.
        click(cart.findViewById(R.id.cb_select_all));
        click(child(list, 5).findViewById(R.id.cb_select));
        assertEquals("删除(1)", text(cart.getWindow().getDecorView(), R.id.btn_confirm));
        click(cart.findViewById(R.id.btn_confirm));
        awaitToast("已删除");
        await(() -> rows(list, R.id.tv_goods_desc).equals(asList("百花蜂蜜", "蓝牙耳机")));

        // check out the earbuds' shop
        click(cart.findViewById(R.id.btn_confirm));
        awaitToast("请选择需要结算的商品");
        // Ticking the shop header at position 3 selects its one remaining item, the earbuds.
        click(child(list, 3).findViewById(R.id.cb_select));
        assertEquals("结算(1)", text(cart.getWindow().getDecorView(), R.id.btn_confirm));
        click(cart.findViewById(R.id.btn_confirm));
        ActivityController<ConfirmOrderActivity> screen = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup();
        ConfirmOrderActivity confirm = screen.get();
        RecyclerView goods = confirm.findViewById(R.id.rv_cart);
        assertEquals(asList("蓝牙耳机"), rows(goods, R.id.tv_goods_desc));
        assertEquals(asList("￥10"), rows(goods, R.id.tv_carriage));
        // 2100 is 10 earbuds plus 10 carriage, so one earbud costs 209.
        assertEquals("￥2100", total(confirm));

        // the invoice: a phone is required, a company needs its name and taxpayer number
        click(child(goods, 2).findViewById(R.id.tv_invoice));
        // window returns the shown popup that contains the given id.
        View invoice = window(R.id.rg_type);
        click(invoice.findViewById(R.id.btn_confirm));
        awaitToast("请输入正确的手机号码");
        ((RadioGroup) invoice.findViewById(R.id.rg_type)).check(R.id.rb_company);
        ((EditText) invoice.findViewById(R.id.et_phone)).setText("13800000000");
        // With a valid phone and the company type chosen, the missing title is the next refusal.
        click(invoice.findViewById(R.id.btn_confirm));
        awaitToast("抬头不能为空");
        ((EditText) invoice.findViewById(R.id.et_title)).setText("熊森科技");
        ((EditText) invoice.findViewById(R.id.et_taxpayer_id)).setText("91330000");
        click(invoice.findViewById(R.id.btn_confirm));
        assertEquals(asList("（单位-商品明细）"), rows(goods, R.id.tv_invoice));

        click(confirm.findViewById(R.id.btn_confirm));
        // The stored order and the OK result appear at different times, so the wait covers both.
        await(() -> orders(me).size() == 1 && shadowOf(confirm).getResultCode() == Activity.RESULT_OK);
        JsonObject order = orders(me).get(0);
        assertEquals(2100, Store.dbl(order, "totalAmount"), 0);
        assertEquals("UNIT", Store.str(order, "titleType"));
        // The order for 10 used the whole stock of 10.
        assertEquals(0, Store.lng(row("skus", "skuId", 3006), "stock"));
        View pay = window(R.id.tv_price);
        assertEquals("￥2100", text(pay, R.id.tv_price));
        // closing the pay sheet closes the screen; the cart then shows what is left
        outside(pay);
        assertTrue(confirm.isFinishing());
        // The controller destroys the finished screen before its result is passed to the cart.
        screen.destroy();
        // The cart reloads on the result and keeps only the honey.
        shadowOf(cart).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), null);
        await(() -> rows(list, R.id.tv_goods_desc).equals(asList("百花蜂蜜")));
    }

    @Test
    public void buyNowConfirmsOneSkuWithItsCarriageAndLeavesTheCart() throws Exception {
        long me = login("13600000502");
        addAddress(me);
        // The honey row is seeded only to show later that buy-now leaves the cart as it was.
        addCart(me, 3007, 1, addAddress(me));
        Activity detail = GoodsDetailTest.open(103);
        click(detail.findViewById(R.id.tv_buy));
        View spec = window(R.id.tv_add_2_cart);
        // Waits for the stock and the default receiver before the quantity changes.
        await(() -> text(spec, R.id.tv_stock).contains("100") && text(spec, R.id.tv_receiver_name).contains("张三"));
        // Raises the quantity from 1 to 2.
        click(spec.findViewById(R.id.tv_increase));
        click(spec.findViewById(R.id.tv_buy));
        ConfirmOrderActivity confirm = next(detail, ConfirmOrderActivity.class);
        RecyclerView goods = confirm.findViewById(R.id.rv_cart);
        assertEquals(asList("蜂蜜小铺"), rows(goods, R.id.tv_shop_name));
        assertEquals(asList("￥6"), rows(goods, R.id.tv_carriage));
        // 2 × 39.9 + 6 carriage = 85.8.
        assertEquals("￥85.8", total(confirm));
        click(confirm.findViewById(R.id.btn_confirm));
        await(() -> orders(me).size() == 1);
        assertEquals(85.8, Store.dbl(orders(me).get(0), "totalAmount"), 0);
        assertEquals("WAITPAY", Store.str(orders(me).get(0), "orderStatus"));
        assertEquals("￥85.8", text(awaitWindow(R.id.tv_price), R.id.tv_price));
        // Still exactly the seeded row: buying now adds nothing to the cart.
        assertEquals(1, GoodsDetailTest.carts(me).size());
    }
}
