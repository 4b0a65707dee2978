package com.allavex.market;

import com.allavex.server.Store;
import com.allavex.server.UserEndpoints;
import com.allavex.user.entity.PasswordReqBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The server's rules the buying jobs rest on: totals and carriage, stock, order states, wallet payment, addresses. */
public class OrderRulesTest extends MarketTest {

    static JsonObject data(JsonObject answer) {
        return answer.getAsJsonObject("data");
    }

    static String message(JsonObject answer) {
        return answer.get("message").getAsString();
    }

    static boolean result(JsonObject answer) {
        return data(answer).get("result").getAsBoolean();
    }

    @Test
    public void cartGroupsBecomeOrdersWithTheLargestCarriageAndLeaveTheCart() throws Exception {
        long me = login("13600000541");
        long a = addAddress(me);
        long shirt = addCart(me, 3001, 2, a);
        long earbuds = addCart(me, 3005, 1, a);
        long honey = addCart(me, 3007, 3, a);
        JsonArray groups = data(api("GET", "/api/cart/page?current=1&size=10", null)).getAsJsonArray("records");
        assertEquals(2, groups.size());
        JsonObject shop = groups.get(1).getAsJsonObject();
        assertEquals("熊森旗舰店", Store.str(shop, "shopName"));
        assertEquals("张三", Store.str(shop, "consignee"));
        JsonObject line = shop.getAsJsonArray("goodsList").get(1).getAsJsonObject();
        assertEquals("白色 M 59.0 2", Store.str(line, "attrValue") + " " + Store.str(line, "sizeName") + " "
                + Store.dbl(line, "skuPrice") + " " + Store.lng(line, "quantity"));

        String post = "{\"orderWebAddDTOList\":[{\"cartIds\":[%d,%d],\"orderInvoiceWebEditDTO\":{\"titleType\":\"PERSONAL\","
                + "\"contentType\":\"GOODS_SORT\"}},{\"cartIds\":[%d],\"orderInvoiceWebEditDTO\":{\"invoiceId\":0}}]}";
        JsonObject made = data(api("POST", "/api/order", String.format(post, shirt, earbuds, honey)));
        // 59 x 2 + 199 + the larger carriage 10; 39.9 x 3 + 6
        assertEquals(452.7, made.get("totalAmount").getAsDouble(), 0);
        JsonObject first = row("orders", "orderId", made.getAsJsonArray("orderIds").get(0).getAsLong());
        assertEquals(327, Store.dbl(first, "totalAmount"), 0);
        assertEquals(10, Store.dbl(first, "carriage"), 0);
        assertEquals("PERSONAL GOODS_SORT", Store.str(first, "titleType") + " " + Store.str(first, "contentType"));
        JsonObject second = row("orders", "orderId", made.getAsJsonArray("orderIds").get(1).getAsLong());
        assertEquals(125.7, Store.dbl(second, "totalAmount"), 0);
        assertEquals(null, Store.str(second, "titleType"));
        assertEquals(48, Store.lng(row("skus", "skuId", 3001), "stock"));
        assertTrue(GoodsDetailTest.carts(me).isEmpty());
        assertEquals("购物车商品不存在", message(api("POST", "/api/order", String.format(post, shirt, earbuds, honey))));
    }

    @Test
    public void quantitiesStayWithinStockAndOrdersChangeStateOnlyAsAllowed() throws Exception {
        long me = login("13600000542");
        long a = addAddress(me);
        long cart = addCart(me, 3003, 1, a);
        String quantity = "{\"cartId\":" + cart + ",\"quantity\":%d}";
        assertFalse(result(api("PUT", "/api/cart", String.format(quantity, 31))));
        assertFalse(result(api("PUT", "/api/cart", String.format(quantity, 0))));
        assertTrue(result(api("PUT", "/api/cart", String.format(quantity, 30))));
        String atOnce = "{\"skuId\":3003,\"quantity\":%d,\"addressId\":" + a + "}";
        assertEquals("库存不足", message(api("POST", "/api/order/atOnce", String.format(atOnce, 31))));
        assertEquals("数量有误", message(api("POST", "/api/order/atOnce", String.format(atOnce, 0))));

        long order = buy(3003, 5, a);
        assertEquals(25, Store.lng(row("skus", "skuId", 3003), "stock"));
        assertFalse(result(api("DELETE", "/api/order?orderIds=" + order, null)));
        String id = "{\"orderId\":" + order + "}";
        assertTrue(result(api("PUT", "/api/order", id)));
        assertEquals("CLOSE", Store.str(row("orders", "orderId", order), "orderStatus"));
        assertEquals(30, Store.lng(row("skus", "skuId", 3003), "stock"));
        assertFalse(result(api("PUT", "/api/order", id)));
        // again at today's price: 70 x 5, no carriage
        set("skus", "skuId", 3003, "price", 70.0);
        JsonObject again = data(api("POST", "/api/order/buyAgain", id));
        assertEquals(350, again.get("totalAmount").getAsDouble(), 0);
        assertTrue(result(api("DELETE", "/api/order?orderIds=" + order, null)));
        assertEquals("订单不存在", message(api("GET", "/api/order?orderId=" + order, null)));
        assertEquals(1, data(api("GET", "/api/order/page?current=1&size=10&orderStatus=", null)).get("total").getAsInt());

        login("13600000543");
        long newOrder = again.getAsJsonArray("orderIds").get(0).getAsLong();
        assertEquals("订单不存在", message(api("GET", "/api/order?orderId=" + newOrder, null)));
        assertEquals("订单不存在", message(api("PUT", "/api/order", "{\"orderId\":" + newOrder + "}")));
    }

    @Test
    public void walletPayChecksThePasswordAndTheBalanceBeforeDebiting() throws Exception {
        long me = login("13600000544");
        long order = buy(3007, 1, addAddress(me));
        String pay = "{\"pw\":\"%s\",\"orderIds\":[" + order + "]}";
        assertEquals("您未设置交易密码", message(api("POST", "/api/walletPay", String.format(pay, "123456"))));
        PasswordReqBean pwd = new PasswordReqBean();
        pwd.setPassword("123456");
        synchronized (server().store()) {
            UserEndpoints.wallet(server().store(), me).addProperty("password", pwd.getPassword());
            UserEndpoints.wallet(server().store(), me).addProperty("ableWithdraw", 40.0);
        }
        assertEquals("交易密码错误", message(api("POST", "/api/walletPay", String.format(pay, "654321"))));
        assertEquals("余额不足", message(api("POST", "/api/walletPay", String.format(pay, "123456"))));
        assertEquals(40, Store.dbl(row("wallets", "userId", me), "ableWithdraw"), 0);
        set("wallets", "userId", me, "ableWithdraw", 100.0);
        assertEquals(200, api("POST", "/api/walletPay", String.format(pay, "123456")).get("code").getAsInt());
        assertEquals(54.1, Store.dbl(row("wallets", "userId", me), "ableWithdraw"), 0);
        assertEquals("WAITSEND", Store.str(row("orders", "orderId", order), "orderStatus"));
        assertEquals("订单不是待付款状态", message(api("POST", "/api/walletPay", String.format(pay, "123456"))));
        assertEquals("订单不是待付款状态", message(api("POST", "/api/aliPay", "{\"orderIds\":[" + order + "]}")));
        assertFalse(result(api("PUT", "/api/order", "{\"orderId\":" + order + "}")));
    }

    @Test
    public void addressesNeedAStreetAndTheDefaultIsWhereBuyingStarts() throws Exception {
        long other = addAddress(login("13600000545"));
        login("13600000546");
        String address = "{\"address\":\"1号\",\"areaCode\":\"%s\",\"contact\":\"%s\",\"mobile\":\"13700000000\"}";
        assertEquals("请选择街道", message(api("POST", "/api/address", String.format(address, "110101", "赵六"))));
        assertEquals("收货人不能为空", message(api("POST", "/api/address", String.format(address, "110101001", ""))));
        JsonObject first = data(api("POST", "/api/address", String.format(address, "110101001", "赵六")));
        JsonObject second = data(api("POST", "/api/address", String.format(address, "110105002", "钱七")));
        assertEquals("北京市市辖区朝阳区朝外街道1号", Store.str(second, "areaAddress"));
        assertTrue(Store.bool(first, "isDefault"));
        assertFalse(Store.bool(second, "isDefault"));
        assertEquals(Store.lng(first, "addressId"), data(api("GET", "/api/spu/showbuy?spuId=101", null)).get("addressId").getAsLong());
        api("PUT", "/api/address/setDefault", "{\"addressId\":" + Store.lng(second, "addressId") + "}");
        assertEquals(Store.lng(second, "addressId"), data(api("GET", "/api/spu/showbuy?spuId=101", null)).get("addressId").getAsLong());
        assertEquals("收货地址不存在", message(api("PUT", "/api/address", "{\"addressId\":" + other
                + ",\"address\":\"2号\",\"areaCode\":\"110101001\",\"contact\":\"孙八\",\"mobile\":\"1\"}")));
        assertEquals("收货地址不存在", message(api("DELETE", "/api/address?addressId=" + other, null)));
    }
}
