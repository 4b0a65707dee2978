/*
 * Covers the order screens against the fake server. Orders are made by direct purchase calls, and
 * their statuses are forced into the store with set; then the screens are opened and their lists
 * read. myOrders opens the order list on a state extra, tab reaches a tab's list through the
 * activity's private fragment array, and nth picks the n-th visible button of one kind across
 * rows. Steps within a test depend on earlier ones: a cancel or delete must finish before the next
 * list check, and refresh reloads a list after a server-side change.
 */
package com.allavex.market;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.allavex.market.activity.AfterSalesApplyActivity;
import com.allavex.market.activity.AfterSalesApplyLevel2Activity;
import com.allavex.market.activity.LogisticsActivity;
import com.allavex.market.activity.MyAfterSalesOrdersActivity;
import com.allavex.market.activity.MyAgentActivity;
import com.allavex.market.activity.MyOrderActivity;
import com.allavex.market.activity.OrderDetailsActivity;
import com.allavex.market.activity.OrderSearchActivity;
import com.allavex.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, order search, after-sales orders and applying, order details, logistics, my agent goods. */
public class OrderTest extends MarketTest {

    /**
     * The "state" extra picks the starting tab: "COMPLETE" opens index 4, as checked further down.
     */
    static MyOrderActivity myOrders(String state) {
        return Robolectric.buildActivity(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyOrderActivity.class).putExtra("state", state)).setup().get();
    }

    /** The order list of the tab. */
    static RecyclerView tab(MyOrderActivity a, int index) throws Exception {
        // The fragments are in tab order. A tab whose fragment has no view yet makes getView
        // return null, so the lookup throws.
        return ((Fragment[]) field(a, "mFragments").get(a))[index].getView().findViewById(R.id.rv_order);
    }

    /** The n-th view with this id among the list's rows. */
    static View nth(RecyclerView list, int id, int n) {
        // The list is laid out first, so its rows are children.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            // Only visible views count, and the post-decrement skips matches: with n = 1 the first
            // visible match turns n to 0 and is passed over, and the second is returned.
            if (v != null && v.getVisibility() == View.VISIBLE && n-- == 0) {
                return v;
            }
        }
        // Reached when fewer than n + 1 rows show the view.
        throw new AssertionError("no row with view " + id);
    }

    @Test
    public void myOrdersInFiveTabsCancelDeletePayAndBuyAgain() throws Exception {
        // Three orders: one left awaiting payment, one forced to COMPLETE and one forced to
        // WAITSEND.
        long me = login("13600000531");
        long address = addAddress(me);
        long waitPay = buy(3007, 1, address);
        long done = buy(3001, 2, address);
        set("orders", "orderId", done, "orderStatus", "COMPLETE");
        set("orders", "orderId", buy(3003, 1, address), "orderStatus", "WAITSEND");
        MyOrderActivity a = myOrders("");
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(asList("全部", "待付款", "待发货", "待收货", "已完成"), titles);
        RecyclerView all = tab(a, 0);
        // The all tab lists the newest order first, so the WAITSEND order, bought last, leads.
        await(() -> rows(all, R.id.tv_tips).equals(asList("待发货", "交易完成", "等待买家付款")));
        await(() -> rows(tab(a, 2), R.id.tv_tips).equals(asList("待发货")));

        RecyclerView pending = tab(a, 1);
        await(() -> rows(pending, R.id.tv_tips).equals(asList("等待买家付款")));
        // In the pending tab the first negative button cancels the order, and the dialog's
        // positive button confirms it.
        click(nth(pending, R.id.tv_negative, 0));
        click(dialogView(R.id.tv_positive));
        awaitToast("订单已取消");
        await(() -> rows(pending, R.id.tv_tips).isEmpty());
        // The server keeps a cancelled order with status CLOSE.
        assertEquals("CLOSE", Store.str(row("orders", "orderId", waitPay), "orderStatus"));

        RecyclerView completed = tab(a, 4);
        await(() -> rows(completed, R.id.tv_summary).equals(asList("共1件商品 合计：￥118（含运费0元）元")));
        assertEquals(asList("删除订单", "再来一单"), asList(rows(completed, R.id.tv_negative).get(0), rows(completed, R.id.tv_positive).get(0)));
        // The buy-again button opens a pay popup priced like the completed order. A touch outside
        // closes it, so the next taps reach the list.
        click(nth(completed, R.id.tv_positive, 0));
        View pay = awaitWindow(R.id.tv_price);
        assertEquals("￥118", text(pay, R.id.tv_price));
        outside(pay);
        click(nth(completed, R.id.tv_negative, 0));
        click(dialogView(R.id.tv_positive));
        awaitToast("订单已删除");
        await(() -> rows(completed, R.id.tv_tips).isEmpty());
        // Deletion keeps the record and only marks it deleted.
        assertTrue(Store.bool(row("orders", "orderId", done), "deleted"));

        // all orders: the new one first, the deleted one gone, the cancelled one closed with only 删除订单
        refresh((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.refresh_layout));
        await(() -> rows(all, R.id.tv_tips).equals(asList("等待买家付款", "待发货", "交易关闭")));
        // Three rows yield only two negative-button texts.
        assertEquals(asList("取消订单", "删除订单"), rows(all, R.id.tv_negative));
        // The first positive button belongs to the order created by buy-again, which is again
        // priced ￥118.
        click(nth(all, R.id.tv_positive, 0));
        assertEquals("￥118", text(awaitWindow(R.id.tv_price), R.id.tv_price));
    }

    @Test
    public void searchFindsOrdersByNumberOrGoodsAndAfterSalesListsItsOrders() throws Exception {
        long me = login("13600000532");
        long address = addAddress(me);
        buy(3007, 1, address);
        // The shirt order's id is kept so the search can look it up as "AB" plus the id.
        long shirt = buy(3002, 1, address);
        OrderSearchActivity s = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        RecyclerView list = s.findViewById(R.id.rv_order);
        EditText box = s.findViewById(R.id.et_search);
        box.setText("蜂蜜");
        // With text in the box the trigger reads "确定". With an empty box the same tap finishes the
        // screen, as checked below.
        assertEquals("确定", text(s.getWindow().getDecorView(), R.id.tv_trigger));
        click(s.findViewById(R.id.tv_trigger));
        await(() -> rows(list, R.id.tv_goods_desc).equals(asList("百花蜂蜜")));
        box.setText("AB" + shirt);
        click(s.findViewById(R.id.tv_trigger));
        await(() -> rows(list, R.id.tv_goods_desc).equals(asList("纯棉T恤")));
        box.setText("没有的东西");
        click(s.findViewById(R.id.tv_trigger));
        // A search with no match shows a single empty-page row.
        await(() -> rows(list, R.id.tv_empty_page).equals(asList("暂无数据")));
        box.setText("");
        click(s.findViewById(R.id.tv_trigger));
        assertTrue(s.isFinishing());

        set("orders", "orderId", shirt, "orderStatus", "SALEAFTER");
        MyAfterSalesOrdersActivity after = Robolectric.buildActivity(MyAfterSalesOrdersActivity.class).setup().get();
        // The list is looked up on each try, because it may not exist before the screen's content
        // has loaded.
        await(() -> after.findViewById(R.id.rv_order) != null
                && rows(after.findViewById(R.id.rv_order), R.id.tv_tips).equals(asList("退货中")));
    }

    @Test
    public void detailsShowTheOrderCancelItAndOpenLogistics() throws Exception {
        long me = login("13600000533");
        long address = addAddress(me);
        // An order of two units of SKU 3007, still awaiting payment.
        OrderDetailsActivity d = PayTest.details(buy(3007, 2, address));
        View v = d.getWindow().getDecorView();
        assertEquals("待付款", text(v, R.id.tv_state));
        assertEquals("收货人：张三", text(v, R.id.tv_receiver_name));
        assertEquals("收货地址：北京市北京市东城区东华门街道1号", text(v, R.id.tv_address));
        RecyclerView goods = d.findViewById(R.id.rv_goods);
        assertEquals(asList("x2"), rows(goods, R.id.tv_goods_num));
        assertEquals(asList("￥85.8"), rows(goods, R.id.tv_actual_pay_amount));
        assertEquals(asList("￥6"), rows(goods, R.id.tv_carriage));
        click(d.findViewById(R.id.tv_negative));
        click(dialogView(R.id.tv_positive));
        await(() -> text(v, R.id.tv_state).equals("交易关闭"));
        // Once the order is closed, the pending-payment block is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.cl_pending_payment).getVisibility());

        long shipped = buy(3007, 1, address);
        set("orders", "orderId", shipped, "orderStatus", "WAITRECEIVE");
        // The status is forced in the store, so the details screen shows the awaiting-receipt
        // state.
        OrderDetailsActivity received = PayTest.details(shipped);
        assertEquals("待买家确认收货", text(received.getWindow().getDecorView(), R.id.tv_state));
        click(received.findViewById(R.id.tv_lookup_logistics));
        LogisticsActivity logistics = next(received, LogisticsActivity.class);
        assertEquals(shipped, logistics.getIntent().getLongExtra("id", 0));
        // The logistics screen gets the order id as "id", and its list is empty for this order.
        assertEquals(0, ((RecyclerView) logistics.findViewById(R.id.rv_logistics)).getAdapter().getItemCount());
    }

    @Test
    public void afterSalesApplyShowsTheGoodsInBothStepsWithPhotos() throws Exception {
        long me = login("13600000534");
        long order = buy(3007, 1, addAddress(me));
        set("orders", "orderId", order, "orderStatus", "COMPLETE");
        MyOrderActivity a = myOrders("COMPLETE");
        // The "COMPLETE" state extra selects tab 4 directly.
        assertEquals(4, ((ViewPager) a.findViewById(R.id.vp_content)).getCurrentItem());
        RecyclerView completed = tab(a, 4);
        await(() -> rows(completed, R.id.tv_goods_desc).equals(asList("百花蜂蜜")));
        click(nth(completed, R.id.tv_after_sales, 0));
        AfterSalesApplyActivity apply = next(a, AfterSalesApplyActivity.class);
        assertEquals("百花蜂蜜", text(apply.getWindow().getDecorView(), R.id.tv_goods_desc));

        click(apply.findViewById(R.id.cl_only_refund));
        AfterSalesApplyLevel2Activity refund = next(apply, AfterSalesApplyLevel2Activity.class);
        assertEquals("仅退款", text(refund.getWindow().getDecorView(), R.id.tv_apply_type));
        // The permissions are granted before the first picture cell is tapped, so the tap starts
        // the picker activity that is read on the next lines.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        RecyclerView pics = refund.findViewById(R.id.rv_pics);
        click(child(pics, 0));
        Intent picker = shadowOf(refund).getNextStartedActivity();
        // Two picked paths plus the add cell make three items. Deleting the first photo leaves
        // two.
        shadowOf(refund).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(asList("/sdcard/a.jpg", "/sdcard/b.jpg"))));
        assertEquals(3, pics.getAdapter().getItemCount());
        click(child(pics, 0).findViewById(R.id.iv_delete));
        assertEquals(2, pics.getAdapter().getItemCount());

        // The apply screen is still alive, and its second option opens the same step-two screen
        // with the other apply type.
        click(apply.findViewById(R.id.cl_refund_and_return_goods));
        AfterSalesApplyLevel2Activity goodsBack = next(apply, AfterSalesApplyLevel2Activity.class);
        assertEquals("退货退款", text(goodsBack.getWindow().getDecorView(), R.id.tv_apply_type));
    }

    @Test
    public void myAgentListsTheAgentedGoodsAndTheToggleDropsOne() throws Exception {
        login("13600000535");
        MyAgentActivity a = Robolectric.buildActivity(MyAgentActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_goods);
        // Before any agent relation exists, the list shows only the empty-page row.
        await(() -> rows(list, R.id.tv_empty_page).equals(asList("暂无数据")));
        // The relations are set through the API as the logged-in user, bypassing the UI.
        api("POST", "/api/spu/agentRel", "{\"spuId\":101,\"agentState\":true}");
        api("POST", "/api/spu/agentRel", "{\"spuId\":103,\"agentState\":true}");
        SmartRefreshLayout layout = a.findViewById(R.id.refresh_layout);
        refresh(layout);
        await(() -> rows(list, R.id.tv_goods_desc).size() == 2);
        // The row order is not fixed, so the honey row's position is found by its text.
        int honey = rows(list, R.id.tv_goods_desc).indexOf("百花蜂蜜");
        click(child(list, honey).findViewById(R.id.view_agent));
        // Spu 103 is the honey goods. Tapping its toggle clears the agent state, and the server's
        // details call is polled until it shows false.
        await(() -> !Store.bool(api("GET", "/api/spu/details?spuId=103", null).getAsJsonObject("data"), "agentState"));
        refresh(layout);
        // After the reload only the other agented goods remains.
        await(() -> rows(list, R.id.tv_goods_desc).equals(asList("公会战纯棉T恤")));
        // The refresh has finished and the layout's state is back to idle.
        assertFalse(busy(layout));
    }
}
