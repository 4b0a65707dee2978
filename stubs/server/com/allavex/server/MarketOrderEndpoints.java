// Replacement backend server (a stand-in for the app's backend) for the app's tests and runs: cart, orders, payment, addresses.
package com.allavex.server;

import com.allavex.server.AgentBearServer.Fail;
import com.allavex.server.AgentBearServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.allavex.server.AgentBearServer.obj;
import static java.util.Collections.singletonList;

/**
 * The cart (table carts) paged in groups of one shop and one address; orders (table orders) made
 * from cart groups, from one SKU or again from an old order, taking their goods from stock;
 * order states WAITPAY -> WAITSEND (paid) or CLOSE (cancelled), WAITSEND -> WAITRECEIVE ->
 * COMPLETE have no client call; wallet payment and the billing orders of Alipay and WeChat Pay
 * (table payOrders, left unpaid: no payment confirmation reaches this server); receiving
 * addresses, named from the app's own area file; the caller's agented goods.
 */
class MarketOrderEndpoints {
    /** The app's area tree: province, city, county, street, with prefix-nested codes. */
    static final String AREAS = "src/main/assets/area.json";
    private static final String[] ORDER_FIELDS = {"orderId", "outTradeNo", "orderStatus", "totalAmount", "carriage",
            "createTime", "consignee", "consigneePhoneNum", "deliveryAddress", "titleType", "contentType", "details"};
    private final Store mStore;
    private final MarketEndpoints mMarket;
    private JsonArray mAreas;

    private MarketOrderEndpoints(Store store) {
        mStore = store;
        mMarket = new MarketEndpoints(store);
    }

    static void register(AgentBearServer s) {
        MarketOrderEndpoints m = new MarketOrderEndpoints(s.store());
        s.route("GET", "/api/cart/page", r -> AgentBearServer.page(r, m.cartGroups(r.userId())));
        s.route("PUT", "/api/cart", m::cartQuantity);
        s.route("DELETE", "/api/cart", m::cartDelete);
        s.route("POST", "/api/order", m::orderFromCart);
        s.route("POST", "/api/order/atOnce", m::orderAtOnce);
        s.route("POST", "/api/order/buyAgain", m::buyAgain);
        s.route("GET", "/api/order/page", m::orderPage);
        s.route("GET", "/api/order", r -> Store.pick(m.order(r.userId(), r.qLong("orderId")), ORDER_FIELDS));
        s.route("PUT", "/api/order", m::cancel);
        s.route("DELETE", "/api/order", m::deleteOrders);
        s.route("POST", "/api/walletPay", m::walletPay);
        s.route("POST", "/api/aliPay", r -> m.billing(r, "ALIPAY"));
        s.route("POST", "/api/weChatPay", r -> m.billing(r, "WECHAT"));
        s.route("GET", "/api/address/page", r -> AgentBearServer.page(r, m.mStore.where("addresses", "userId", r.userId())
                .stream().sorted(Comparator.comparingLong((JsonObject o) -> Store.lng(o, "addressId")).reversed())
                .collect(Collectors.toList())));
        s.route("POST", "/api/address", r -> m.saveAddress(r, false));
        s.route("PUT", "/api/address", r -> m.saveAddress(r, true));
        s.route("DELETE", "/api/address", r -> {
            m.mStore.table("addresses").remove(m.mMarket.address(r.userId(), r.qLong("addressId")));
            return null;
        });
        s.route("PUT", "/api/address/setDefault", m::setDefault);
        s.route("GET", "/api/agentRel/page", r -> AgentBearServer.page(r, m.mMarket.agented(r.userId()).stream()
                .map(spu -> m.mMarket.goodsRow(spu, r.userId())).collect(Collectors.toList())));
    }

    private JsonObject sku(long skuId) {
        JsonObject sku = mStore.find("skus", "skuId", skuId);
        if (sku == null) {
            throw new Fail("商品规格有误");
        }
        return sku;
    }

    /** The name of the SKU's attribute value or size value in the goods' lists. */
    private static String spec(JsonObject spu, String list, String idField, long id, String nameField) {
        for (JsonElement e : spu.getAsJsonArray(list)) {
            if (Store.is(e.getAsJsonObject(), idField, id)) {
                return Store.str(e.getAsJsonObject(), nameField);
            }
        }
        return null;
    }

    /** The SKU as a cart or order line: goods, picture, specs, price now, quantity, carriage and reward. */
    private JsonObject line(long skuId, long quantity) {
        JsonObject sku = sku(skuId);
        JsonObject spu = mMarket.spu(Store.lng(sku, "spuId"));
        return obj("skuId", skuId, "spuId", Store.lng(spu, "spuId"), "spuName", Store.str(spu, "spuName"),
                "imgUrl", Store.str(sku, "imgUrl"), "attrValue", spec(spu, "spuAttrVOList", "spuAttrValueId", Store.lng(sku, "attrId"), "value"),
                "sizeName", spec(spu, "spuSizeVOList", "spuSizeValueId", Store.lng(sku, "sizeId"), "sizeName"),
                "price", Store.dbl(sku, "price"), "quantity", quantity, "carriage", Store.dbl(spu, "carriage"),
                "rebateAmount", UserEndpoints.cents(Store.dbl(spu, "amountReward") * quantity), "shopId", Store.lng(spu, "shopId"));
    }

    /** The user's cart items, newest first, in groups of one shop and one address. */
    private List<JsonObject> cartGroups(long userId) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        mStore.where("carts", "userId", userId).stream()
                .sorted(Comparator.comparingLong((JsonObject o) -> Store.lng(o, "cartId")).reversed()).forEach(c -> {
            JsonObject l = line(Store.lng(c, "skuId"), Store.lng(c, "quantity"));
            long shopId = Store.lng(l, "shopId");
            long addressId = Store.lng(c, "addressId");
            JsonObject group = groups.computeIfAbsent(shopId + "/" + addressId, k -> {
                JsonObject shop = mStore.find("shops", "shopId", shopId);
                JsonObject a = mStore.find("addresses", "addressId", addressId);
                a = a == null ? new JsonObject() : a;
                return obj("shopId", shopId, "shopName", Store.str(shop, "shopName"), "shopImg", Store.str(shop, "logoUrl"),
                        "addressId", addressId, "consignee", Store.str(a, "contact"), "consigneePhone", Store.str(a, "mobile"),
                        "address", Store.str(a, "areaAddress"), "goodsList", new JsonArray());
            });
            l.addProperty("cartId", Store.lng(c, "cartId"));
            l.add("skuPrice", l.remove("price"));
            group.getAsJsonArray("goodsList").add(l);
        });
        return new ArrayList<>(groups.values());
    }

    private JsonObject cart(long userId, long cartId) {
        JsonObject c = mStore.find("carts", "cartId", cartId);
        if (c == null || !Store.is(c, "userId", userId)) {
            throw new Fail("购物车商品不存在");
        }
        return c;
    }

    /** Body {cartId, quantity}: result false when the quantity is below 1 or past the stock. */
    private Object cartQuantity(Req r) {
        JsonObject body = r.body();
        JsonObject c = cart(r.userId(), Store.lng(body, "cartId"));
        long quantity = Store.lng(body, "quantity");
        boolean ok = quantity >= 1 && quantity <= Store.lng(sku(Store.lng(c, "skuId")), "stock");
        if (ok) {
            c.addProperty("quantity", quantity);
        }
        return obj("result", ok);
    }

    private Object cartDelete(Req r) {
        long userId = r.userId();
        List<JsonObject> carts = r.qAll("cartIds").stream().map(id -> cart(userId, Long.parseLong(id))).collect(Collectors.toList());
        return obj("result", mStore.table("carts").removeAll(carts));
    }

    /**
     * Checks the stock of every order's lines, then makes the WAITPAY orders (carriage the
     * largest of each order's goods, total the lines plus carriage) and takes the goods from
     * stock; answers {orderIds, totalAmount}.
     */
    private JsonObject placeOrders(long userId, List<JsonArray> lineLists, List<JsonObject> receivers, List<JsonObject> invoices) {
        for (JsonArray lines : lineLists) {
            for (JsonElement e : lines) {
                long quantity = Store.lng(e.getAsJsonObject(), "quantity");
                if (quantity < 1) {
                    throw new Fail("数量有误");
                }
                if (quantity > Store.lng(sku(Store.lng(e.getAsJsonObject(), "skuId")), "stock")) {
                    throw new Fail("库存不足");
                }
            }
        }
        List<Long> ids = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < lineLists.size(); i++) {
            double carriage = 0;
            double total = 0;
            JsonArray details = new JsonArray();
            for (JsonElement e : lineLists.get(i)) {
                JsonObject l = e.getAsJsonObject();
                long quantity = Store.lng(l, "quantity");
                JsonObject sku = sku(Store.lng(l, "skuId"));
                sku.addProperty("stock", Store.lng(sku, "stock") - quantity);
                carriage = Math.max(carriage, Store.dbl(l, "carriage"));
                total += Store.dbl(l, "price") * quantity;
                details.add(obj("orderDetailId", mStore.nextId(), "skuId", Store.lng(l, "skuId"), "spuId", Store.lng(l, "spuId"),
                        "spuName", Store.str(l, "spuName"), "imgUrl", Store.str(l, "imgUrl"), "attrValue", Store.str(l, "attrValue"),
                        "sizeName", Store.str(l, "sizeName"), "spuPrice", Store.dbl(l, "price"), "quantity", quantity,
                        "rebateAmount", Store.dbl(l, "rebateAmount"), "saleAfterStatus", null));
            }
            JsonObject a = receivers.get(i);
            JsonObject invoice = invoices.get(i);
            String title = Store.str(invoice, "titleType");
            long id = mStore.nextId();
            mStore.insert("orders", obj("orderId", id, "userId", userId, "outTradeNo", "AB" + id, "orderStatus", "WAITPAY",
                    "totalAmount", UserEndpoints.cents(total + carriage), "carriage", carriage, "createTime", System.currentTimeMillis(),
                    "addressId", Store.lng(a, "addressId"), "consignee", Store.str(a, "contact"),
                    "consigneePhoneNum", Store.str(a, "mobile"), "deliveryAddress", Store.str(a, "areaAddress"),
                    "titleType", title == null || title.isEmpty() ? null : title,
                    "contentType", title == null || title.isEmpty() ? null : Store.str(invoice, "contentType"),
                    "invoice", invoice, "details", details));
            ids.add(id);
            sum += UserEndpoints.cents(total + carriage);
        }
        return obj("orderIds", ids, "totalAmount", UserEndpoints.cents(sum));
    }

    /** Body {orderWebAddDTOList: [{cartIds, orderInvoiceWebEditDTO}]}: one order per cart group; its items leave the cart. */
    private Object orderFromCart(Req r) {
        long userId = r.userId();
        List<JsonArray> lineLists = new ArrayList<>();
        List<JsonObject> receivers = new ArrayList<>();
        List<JsonObject> invoices = new ArrayList<>();
        List<JsonObject> ordered = new ArrayList<>();
        JsonArray entries = r.body().getAsJsonArray("orderWebAddDTOList");
        for (JsonElement e : entries == null ? new JsonArray() : entries) {
            JsonObject entry = e.getAsJsonObject();
            JsonArray lines = new JsonArray();
            JsonObject receiver = null;
            for (JsonElement cartId : entry.getAsJsonArray("cartIds")) {
                JsonObject c = cart(userId, cartId.getAsLong());
                receiver = mMarket.address(userId, Store.lng(c, "addressId"));
                lines.add(line(Store.lng(c, "skuId"), Store.lng(c, "quantity")));
                ordered.add(c);
            }
            if (receiver == null) {
                throw new Fail("请选择需要结算的商品");
            }
            lineLists.add(lines);
            receivers.add(receiver);
            invoices.add(entry.has("orderInvoiceWebEditDTO") ? entry.getAsJsonObject("orderInvoiceWebEditDTO") : new JsonObject());
        }
        if (lineLists.isEmpty()) {
            throw new Fail("请选择需要结算的商品");
        }
        JsonObject answer = placeOrders(userId, lineLists, receivers, invoices);
        mStore.table("carts").removeAll(ordered);
        return answer;
    }

    /** Body {skuId, quantity, addressId}: one order of the SKU; the cart is not touched. */
    private Object orderAtOnce(Req r) {
        long userId = r.userId();
        JsonObject body = r.body();
        JsonArray lines = new JsonArray();
        lines.add(line(Store.lng(body, "skuId"), Store.lng(body, "quantity")));
        return placeOrders(userId, singletonList(lines),
                singletonList(mMarket.address(userId, Store.lng(body, "addressId"))), singletonList(new JsonObject()));
    }

    /** Body {orderId}: a new order of the old one's goods at today's prices, to the same receiver. */
    private Object buyAgain(Req r) {
        long userId = r.userId();
        JsonObject old = order(userId, Store.lng(r.body(), "orderId"));
        JsonArray lines = new JsonArray();
        old.getAsJsonArray("details").forEach(d -> lines.add(line(Store.lng(d.getAsJsonObject(), "skuId"),
                Store.lng(d.getAsJsonObject(), "quantity"))));
        JsonObject receiver = obj("addressId", Store.lng(old, "addressId"), "contact", Store.str(old, "consignee"),
                "mobile", Store.str(old, "consigneePhoneNum"), "areaAddress", Store.str(old, "deliveryAddress"));
        return placeOrders(userId, singletonList(lines), singletonList(receiver), singletonList(old.getAsJsonObject("invoice")));
    }

    /** One of the user's orders that is not deleted. */
    private JsonObject order(long userId, long orderId) {
        JsonObject o = mStore.find("orders", "orderId", orderId);
        if (o == null || !Store.is(o, "userId", userId) || Store.bool(o, "deleted")) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** Newest first, by orderStatus (empty: all) or by searchCondition (in the order number or a goods name). */
    private Object orderPage(Req r) {
        String status = r.q("orderStatus");
        String search = r.q("searchCondition");
        return AgentBearServer.page(r, mStore.where("orders", "userId", r.userId()).stream()
                .filter(o -> !Store.bool(o, "deleted") && (status == null || status.isEmpty() || Store.is(o, "orderStatus", status)))
                .filter(o -> search == null || matches(o, search.trim()))
                .sorted(Comparator.comparingLong((JsonObject o) -> Store.lng(o, "orderId")).reversed())
                .map(o -> Store.pick(o, ORDER_FIELDS)).collect(Collectors.toList()));
    }

    private static boolean matches(JsonObject order, String search) {
        boolean hit = Store.str(order, "outTradeNo").contains(search);
        for (JsonElement d : order.getAsJsonArray("details")) {
            hit |= String.valueOf(Store.str(d.getAsJsonObject(), "spuName")).contains(search);
        }
        return hit;
    }

    /** Body {orderId}: a WAITPAY order closes and its goods go back to stock; result false otherwise. */
    private Object cancel(Req r) {
        JsonObject o = order(r.userId(), Store.lng(r.body(), "orderId"));
        if (!Store.is(o, "orderStatus", "WAITPAY")) {
            return obj("result", false);
        }
        o.addProperty("orderStatus", "CLOSE");
        o.getAsJsonArray("details").forEach(d -> {
            JsonObject sku = sku(Store.lng(d.getAsJsonObject(), "skuId"));
            sku.addProperty("stock", Store.lng(sku, "stock") + Store.lng(d.getAsJsonObject(), "quantity"));
        });
        return obj("result", true);
    }

    /** Only COMPLETE and CLOSE orders may be deleted (then hidden); result false otherwise. */
    private Object deleteOrders(Req r) {
        long userId = r.userId();
        List<JsonObject> orders = r.qAll("orderIds").stream().map(id -> order(userId, Long.parseLong(id))).collect(Collectors.toList());
        boolean ok = !orders.isEmpty() && orders.stream().allMatch(o -> Store.is(o, "orderStatus", "COMPLETE") || Store.is(o, "orderStatus", "CLOSE"));
        if (ok) {
            orders.forEach(o -> o.addProperty("deleted", true));
        }
        return obj("result", ok);
    }

    /** The user's WAITPAY orders named by the body's orderIds. */
    private List<JsonObject> payable(long userId, JsonObject body) {
        List<JsonObject> orders = new ArrayList<>();
        JsonArray ids = body.getAsJsonArray("orderIds");
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject o = order(userId, id.getAsLong());
            if (!Store.is(o, "orderStatus", "WAITPAY")) {
                throw new Fail("订单不是待付款状态");
            }
            orders.add(o);
        }
        if (orders.isEmpty()) {
            throw new Fail("订单不存在");
        }
        return orders;
    }

    /** Body {pw (plain), orderIds}: checks the transaction password and the balance, debits the wallet, orders to WAITSEND. */
    private Object walletPay(Req r) {
        long userId = r.userId();
        JsonObject body = r.body();
        List<JsonObject> orders = payable(userId, body);
        JsonObject w = UserEndpoints.wallet(mStore, userId);
        if (!w.has("password")) {
            throw new Fail("您未设置交易密码");
        }
        if (!UserEndpoints.passwordMatches(w, Store.str(body, "pw"))) {
            throw new Fail("交易密码错误");
        }
        double total = UserEndpoints.cents(orders.stream().mapToDouble(o -> Store.dbl(o, "totalAmount")).sum());
        if (total > Store.dbl(w, "ableWithdraw")) {
            throw new Fail("余额不足");
        }
        w.addProperty("ableWithdraw", UserEndpoints.cents(Store.dbl(w, "ableWithdraw") - total));
        String numbers = orders.stream().map(o -> Store.str(o, "outTradeNo")).collect(Collectors.joining(","));
        UserEndpoints.addFlow(mStore, userId, "ABLE", "SHOPPING", total, false, "购物支付", "订单" + numbers);
        UserEndpoints.addRecord(mStore, userId, "SHOPPING", total, "购物支付");
        orders.forEach(o -> {
            o.addProperty("orderStatus", "WAITSEND");
            o.addProperty("payType", "WALLET");
        });
        return null;
    }

    /** Body {orderIds}: a billing order of the channel and what its pay SDK starts with. */
    private Object billing(Req r, String channel) {
        long userId = r.userId();
        List<JsonObject> orders = payable(userId, r.body());
        double total = UserEndpoints.cents(orders.stream().mapToDouble(o -> Store.dbl(o, "totalAmount")).sum());
        String tradeNo = "P" + mStore.nextId();
        mStore.insert("payOrders", obj("outTradeNo", tradeNo, "userId", userId, "total", total, "channel", channel,
                "orderIds", orders.stream().map(o -> Store.lng(o, "orderId")).collect(Collectors.toList()),
                "status", "WAITPAY", "createTime", System.currentTimeMillis()));
        return UserEndpoints.payStart(channel, tradeNo, total, "order");
    }

    /** Province, city, county and street names of a street code, or null when the code names no street. */
    private List<String> areaNames(String code) throws Exception {
        if (mAreas == null) {
            try (Reader in = new InputStreamReader(new FileInputStream(AREAS), StandardCharsets.UTF_8)) {
                mAreas = JsonParser.parseReader(in).getAsJsonArray();
            }
        }
        List<String> names = new ArrayList<>();
        JsonArray level = mAreas;
        while (code != null && level != null) {
            JsonObject hit = null;
            for (JsonElement e : level) {
                if (code.startsWith(Store.str(e.getAsJsonObject(), "code"))) {
                    hit = e.getAsJsonObject();
                }
            }
            if (hit == null) {
                return null;
            }
            names.add(Store.str(hit, "name"));
            if (code.equals(Store.str(hit, "code"))) {
                return names.size() == 4 ? names : null;
            }
            level = hit.getAsJsonArray("children");
        }
        return null;
    }

    /** Body {address (detail), areaCode (street), contact, mobile} (+ addressId to edit); a user's first address is the default. */
    private Object saveAddress(Req r, boolean edit) throws Exception {
        long userId = r.userId();
        JsonObject body = r.body();
        String contact = UserEndpoints.need(body, "contact", "收货人不能为空");
        String mobile = UserEndpoints.need(body, "mobile", "联系电话不能为空");
        List<String> names = areaNames(Store.str(body, "areaCode"));
        if (names == null) {
            throw new Fail("请选择街道");
        }
        String detail = UserEndpoints.need(body, "address", "详细地址不能为空");
        JsonObject a = edit ? mMarket.address(userId, Store.lng(body, "addressId"))
                : mStore.insert("addresses", obj("addressId", mStore.nextId(), "userId", userId,
                "isDefault", mStore.where("addresses", "userId", userId).isEmpty(), "createTime", System.currentTimeMillis()));
        a.addProperty("contact", contact);
        a.addProperty("mobile", mobile);
        a.addProperty("address", detail);
        a.addProperty("areaCode", Store.str(body, "areaCode"));
        a.addProperty("areaAddress", String.join("", names) + detail);
        a.addProperty("updateTime", System.currentTimeMillis());
        return a;
    }

    private Object setDefault(Req r) {
        long userId = r.userId();
        JsonObject a = mMarket.address(userId, Store.lng(r.body(), "addressId"));
        mStore.where("addresses", "userId", userId).forEach(o -> o.addProperty("isDefault", o == a));
        return null;
    }
}
