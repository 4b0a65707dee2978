// Replacement backend server (a stand-in for the app's backend) for the app's tests and runs: the market.
package com.allavex.server;

import com.allavex.server.AgentBearServer.Fail;
import com.allavex.server.AgentBearServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.allavex.server.AgentBearServer.obj;

/**
 * Market home, catalog lists and their sorting, goods search and details, specs and SKUs, agency,
 * adding to the cart, receiving addresses by id, shops, FAQ, other users' pages and guild invites.
 */
class MarketEndpoints {
    /** Sort columns the app sends in ascs/descs, and the goods field each sorts by. */
    static final Map<String, String> SORT_COLUMNS = new HashMap<>();
    /** Hot goods have sold at least this many. */
    static final int HOT_SALES = 200;
    /** New goods were listed within this many days. */
    static final int NEW_DAYS = 30;
    private static final String[] GOODS_FIELDS = {"spuId", "spuName", "imgUrl", "price", "showPrice", "amountReward",
            "conferenceReward", "agentPop", "conferenceActive", "elastic", "carriage", "catalogId", "shopId",
            "saleAmount", "description", "platformRatio"};

    static {
        SORT_COLUMNS.put("price", "price");
        SORT_COLUMNS.put("bonus", "amountReward");
        SORT_COLUMNS.put("create_time", "createTime");
        SORT_COLUMNS.put("sale_amount", "saleAmount");
        SORT_COLUMNS.put("liked", "liked");
    }

    private final Store mStore;

    MarketEndpoints(Store store) {
        mStore = store;
    }

    static void register(AgentBearServer s) {
        MarketEndpoints m = new MarketEndpoints(s.store());
        s.route("GET", "/api/homepage", m::homepage);
        s.route("GET", "/api/homepage/commodity", r -> m.goodsPage(r, spu -> true, null));
        s.route("GET", "/api/catalog/page", r -> AgentBearServer.page(r, m.mStore.table("catalogs").stream()
                .map(c -> Store.pick(c, "catalogId", "catalogName")).collect(Collectors.toList())));
        s.route("GET", "/api/catalog/catalogSpu", r -> m.goodsPage(r, spu -> Store.is(spu, "catalogId", r.qLong("catalogId")), "createTime"));
        s.route("GET", "/api/catalog/hotSale", r -> m.goodsPage(r, m::isHot, "saleAmount"));
        s.route("GET", "/api/catalog/newProduct", r -> m.goodsPage(r, m::isNew, "createTime"));
        s.route("GET", "/api/catalog/guessLike", r -> m.goodsPage(r, spu -> true, "liked"));
        s.route("GET", "/api/spu/search", r -> m.goodsPage(r, spu -> String.valueOf(Store.str(spu, "spuName")).toLowerCase()
                .contains(Objects.toString(r.q("spuName"), "").trim().toLowerCase()), null));
        s.route("GET", "/api/spu/details", m::details);
        s.route("GET", "/api/spu/showbuy", m::showBuy);
        s.route("GET", "/api/spu/findSku", m::findSku);
        s.route("POST", "/api/spu/agentRel", m::agentRel);
        s.route("POST", "/api/cart", m::addToCart);
        s.route("GET", "/api/address", r -> m.address(r.userId(), r.qLong("addressId")));
        s.route("GET", "/api/shop", m::shop);
        s.route("GET", "/api/faq/page", m::faqPage);
        s.route("GET", "/api/user/briefInfo", m::briefInfo);
        s.route("POST", "/api/user/unionInvite", m::unionInvite);
        s.route("GET", "/api/user/agent/page", r -> AgentBearServer.page(r, m.agented(r.qLong("userId")).stream()
                .map(spu -> m.goodsRow(spu, m.caller(r))).collect(Collectors.toList())));
    }

    /** The caller's id, or 0 when the request carries no valid token (pages open to guests). */
    long caller(Req r) {
        Long id = r.token() == null ? null : mStore.sessions.get(r.token());
        return id == null ? 0 : id;
    }

    JsonObject spu(long spuId) {
        JsonObject spu = mStore.find("spus", "spuId", spuId);
        if (spu == null) {
            throw new Fail("商品不存在");
        }
        return spu;
    }

    boolean isHot(JsonObject spu) {
        return Store.lng(spu, "saleAmount") >= HOT_SALES;
    }

    boolean isNew(JsonObject spu) {
        return Store.lng(spu, "createTime") >= System.currentTimeMillis() - NEW_DAYS * 86400000L;
    }

    /** The user's agent relation with the goods, or null. */
    JsonObject agentRel(long userId, long spuId) {
        return mStore.where("agentRels", "userId", userId).stream()
                .filter(o -> Store.is(o, "spuId", spuId)).findFirst().orElse(null);
    }

    /** A goods list row as the viewer sees it (agentRelStatus: the viewer is its agent). */
    JsonObject goodsRow(JsonObject spu, long viewer) {
        JsonObject row = Store.pick(spu, GOODS_FIELDS);
        JsonObject catalog = mStore.find("catalogs", "catalogId", Store.lng(spu, "catalogId"));
        row.addProperty("catalogName", catalog == null ? null : Store.str(catalog, "catalogName"));
        JsonObject rel = agentRel(viewer, Store.lng(spu, "spuId"));
        row.addProperty("agentRelStatus", rel != null && Store.bool(rel, "agentState"));
        return row;
    }

    /**
     * The goods the filter keeps, sorted by the ascs or descs column when one is given, else
     * descending by the default field (null: in id order), one page of rows.
     */
    private Object goodsPage(Req r, Predicate<JsonObject> filter, String defaultField) {
        return AgentBearServer.page(r, sorted(r, mStore.table("spus").stream().filter(filter).collect(Collectors.toList()),
                defaultField).stream().map(spu -> goodsRow(spu, caller(r))).collect(Collectors.toList()));
    }

    static List<JsonObject> sorted(Req r, List<JsonObject> goods, String defaultField) {
        String asc = r.q("ascs");
        String desc = r.q("descs");
        String column = asc != null && !asc.isEmpty() ? asc : desc;
        Comparator<JsonObject> order = Comparator.comparingLong(o -> Store.lng(o, "spuId"));
        if (column != null && !column.isEmpty()) {
            String field = SORT_COLUMNS.get(column);
            if (field == null) {
                throw new Fail("不支持的排序：" + column);
            }
            Comparator<JsonObject> by = Comparator.comparingDouble(o -> Store.dbl(o, field));
            order = (column.equals(asc) ? by : by.reversed()).thenComparing(order);
        } else if (defaultField != null) {
            order = Comparator.<JsonObject>comparingDouble(o -> Store.dbl(o, defaultField)).reversed().thenComparing(order);
        }
        return goods.stream().sorted(order).collect(Collectors.toList());
    }

    /** The first few goods of a list for a home section. */
    private JsonArray top(Predicate<JsonObject> filter, String field, int count, long viewer) {
        JsonArray rows = new JsonArray();
        mStore.table("spus").stream().filter(filter)
                .sorted(Comparator.<JsonObject>comparingDouble(o -> Store.dbl(o, field)).reversed())
                .limit(count).forEach(spu -> rows.add(goodsRow(spu, viewer)));
        return rows;
    }

    private Object homepage(Req r) {
        long viewer = caller(r);
        JsonObject home = new JsonObject();
        JsonArray bannerOne = new JsonArray();
        mStore.where("banners", "position", "one").forEach(b -> bannerOne.add(Store.pick(b, "bannerId", "imgUrl")));
        home.add("bannerone", bannerOne);
        JsonObject bannerTwo = mStore.find("banners", "position", "two");
        home.add("bannertwo", bannerTwo == null ? null : Store.pick(bannerTwo, "bannerId", "imgUrl"));
        home.addProperty("cartCount", mStore.where("carts", "userId", viewer).size());
        // Unread messages of the msg module's table (none before it has any).
        home.addProperty("messageCount", mStore.where("messages", "userId", viewer).stream()
                .filter(o -> !Store.bool(o, "read")).count());
        home.add("personalActivity", activity("personalActivities", "personalActivityId"));
        home.add("unionActivity", activity("unionActivities", "unionActivityId"));
        home.add("saleArticle", saleObject(newest("articles")));
        home.add("saleInfo", saleObject(newest("infos")));
        JsonArray images = new JsonArray();
        mStore.table("images").stream().sorted(Comparator.comparingLong((JsonObject o) -> Store.lng(o, "createTime")).reversed())
                .limit(3).forEach(o -> images.add(saleObject(o)));
        home.add("saleImageList", images);
        home.add("hotSale", top(this::isHot, "saleAmount", 3, viewer));
        home.add("newProduct", top(this::isNew, "createTime", 4, viewer));
        home.add("guessLike", top(spu -> true, "liked", 4, viewer));
        return home;
    }

    /** The activity running now (else the latest to start) as {activityId, title, imgUrl}. */
    private JsonObject activity(String table, String idField) {
        long now = System.currentTimeMillis();
        JsonObject a = mStore.table(table).stream()
                .max(Comparator.comparing((JsonObject o) -> Store.lng(o, "beginTime") <= now && now <= Store.lng(o, "endTime"))
                        .thenComparingLong(o -> Store.lng(o, "beginTime"))).orElse(null);
        return a == null ? new JsonObject() : obj("activityId", Store.lng(a, idField),
                "title", Store.str(a, "activityTitle"), "imgUrl", Store.str(a, "activityImgUrl"));
    }

    private JsonObject newest(String table) {
        return mStore.table(table).stream().max(Comparator.comparingLong(o -> Store.lng(o, "createTime"))).orElse(null);
    }

    /** A marketing item with its shop: {imgUrl, shopLogoUrl, shopName, sendCount, collectCount, objectTitle}. */
    private JsonObject saleObject(JsonObject item) {
        if (item == null) {
            return new JsonObject();
        }
        JsonObject shop = mStore.find("shops", "shopId", Store.lng(item, "shopId"));
        return obj("imgUrl", Store.str(item, "imgUrl"), "shopLogoUrl", shop == null ? null : Store.str(shop, "logoUrl"),
                "shopName", shop == null ? null : Store.str(shop, "shopName"), "sendCount", Store.lng(item, "sendCount"),
                "collectCount", Store.dbl(item, "collectCount"), "objectTitle", Store.str(item, "title"));
    }

    private Object details(Req r) {
        JsonObject spu = spu(r.qLong("spuId"));
        JsonObject d = Store.pick(spu, "spuName", "shopId", "price", "showPrice", "agentPop", "amountReward",
                "conferenceReward", "activeExplain", "coverUrl", "videoUrl", "imgUrlList", "relatedSpuParamList",
                "relatedSpuServiceList", "carriage", "shopRatio");
        d.addProperty("spuDetail", Store.str(spu, "description"));
        JsonObject shop = mStore.find("shops", "shopId", Store.lng(spu, "shopId"));
        d.addProperty("shopName", Store.str(shop, "shopName"));
        d.addProperty("logoUrl", Store.str(shop, "logoUrl"));
        d.addProperty("shopAmount", mStore.where("spus", "shopId", Store.lng(spu, "shopId")).size());
        JsonObject rel = agentRel(caller(r), Store.lng(spu, "spuId"));
        d.addProperty("agentState", rel != null && Store.bool(rel, "agentState"));
        return d;
    }

    /** The goods' sizes and attributes, and the caller's default address (0: none). */
    private Object showBuy(Req r) {
        JsonObject spu = spu(r.qLong("spuId"));
        JsonObject answer = Store.pick(spu, "spuId", "spuSizeVOList", "spuAttrVOList");
        JsonObject def = mStore.where("addresses", "userId", r.userId()).stream()
                .filter(o -> Store.bool(o, "isDefault")).findFirst().orElse(null);
        answer.addProperty("addressId", def == null ? 0 : Store.lng(def, "addressId"));
        return answer;
    }

    /** The SKU of an attribute value and a size value (their ids are unique across goods). */
    private Object findSku(Req r) {
        long attrId = r.qLong("attrId");
        long sizeId = r.qLong("sizeId");
        JsonObject sku = mStore.table("skus").stream()
                .filter(o -> Store.is(o, "attrId", attrId) && Store.is(o, "sizeId", sizeId)).findFirst().orElse(null);
        if (sku == null) {
            throw new Fail("该规格暂无商品");
        }
        return Store.pick(sku, "skuId", "price", "stock", "imgUrl");
    }

    /** Body {spuId, agentState}: becomes (or stops being) agent of the goods at its agent ratio. */
    private Object agentRel(Req r) {
        long userId = r.userId();
        JsonObject body = r.body();
        JsonObject spu = spu(Store.lng(body, "spuId"));
        long now = System.currentTimeMillis();
        JsonObject rel = agentRel(userId, Store.lng(spu, "spuId"));
        if (rel == null) {
            rel = mStore.insert("agentRels", obj("agentRelId", mStore.nextId(), "userId", userId,
                    "spuId", Store.lng(spu, "spuId"), "createTime", now));
        }
        rel.addProperty("agentState", Store.bool(body, "agentState"));
        rel.addProperty("agentPop", Store.dbl(spu, "agentPop"));
        rel.addProperty("updateTime", now);
        return rel;
    }

    /** The goods the user is agent for, latest first. */
    List<JsonObject> agented(long userId) {
        return mStore.where("agentRels", "userId", userId).stream().filter(o -> Store.bool(o, "agentState"))
                .sorted(Comparator.comparingLong((JsonObject o) -> Store.lng(o, "updateTime")).reversed())
                .map(o -> spu(Store.lng(o, "spuId"))).collect(Collectors.toList());
    }

    /** Body {skuId, quantity, addressId}: the same SKU to the same address adds up, within stock. */
    private Object addToCart(Req r) {
        long userId = r.userId();
        JsonObject body = r.body();
        JsonObject sku = mStore.find("skus", "skuId", Store.lng(body, "skuId"));
        if (sku == null) {
            throw new Fail("商品规格有误");
        }
        long quantity = Store.lng(body, "quantity");
        if (quantity < 1) {
            throw new Fail("数量有误");
        }
        long addressId = Store.lng(address(userId, Store.lng(body, "addressId")), "addressId");
        JsonObject cart = mStore.where("carts", "userId", userId).stream()
                .filter(o -> Store.is(o, "skuId", Store.lng(sku, "skuId")) && Store.is(o, "addressId", addressId))
                .findFirst().orElse(null);
        long total = quantity + (cart == null ? 0 : Store.lng(cart, "quantity"));
        if (total > Store.lng(sku, "stock")) {
            throw new Fail("库存不足");
        }
        if (cart == null) {
            cart = mStore.insert("carts", obj("cartId", mStore.nextId(), "userId", userId,
                    "skuId", Store.lng(sku, "skuId"), "addressId", addressId, "createTime", System.currentTimeMillis()));
        }
        cart.addProperty("quantity", total);
        return obj("result", true);
    }

    /** One of the user's receiving addresses. */
    JsonObject address(long userId, long addressId) {
        JsonObject a = mStore.find("addresses", "addressId", addressId);
        if (a == null || !Store.is(a, "userId", userId)) {
            throw new Fail("收货地址不存在");
        }
        return a;
    }

    /** The shop and one page of its goods. */
    private Object shop(Req r) {
        JsonObject shop = mStore.find("shops", "shopId", r.qLong("shopId"));
        if (shop == null) {
            throw new Fail("店铺不存在");
        }
        List<JsonObject> goods = mStore.where("spus", "shopId", r.qLong("shopId"));
        JsonObject answer = Store.pick(shop, "shopId", "shopName", "logoUrl", "coverUrl", "description");
        answer.addProperty("spuCount", goods.size());
        answer.add("goodsList", AgentBearServer.page(r, goods.stream().map(spu -> goodsRow(spu, caller(r)))
                .collect(Collectors.toList())).get("records"));
        return answer;
    }

    /** The shop's questions containing the question text (empty: all). */
    private Object faqPage(Req r) {
        String question = r.q("question") == null ? "" : r.q("question").trim();
        return AgentBearServer.page(r, mStore.where("faqs", "shopId", r.qLong("shopId")).stream()
                .filter(o -> String.valueOf(Store.str(o, "question")).contains(question))
                .map(o -> Store.pick(o, "faqId", "question", "answer")).collect(Collectors.toList()));
    }

    private Object briefInfo(Req r) {
        JsonObject user = mStore.user(r.qLong("userId"));
        if (user == null) {
            throw new Fail("用户不存在");
        }
        JsonObject member = mStore.find("members", "userId", Store.lng(user, "userId"));
        JsonObject union = member == null ? null : mStore.find("unions", "unionId", Store.lng(member, "unionId"));
        JsonObject info = Store.pick(user, "userId", "nickname", "headAddress");
        info.addProperty("userGradeLevel", Store.lng(user, "gradeLevel"));
        info.addProperty("userGradeName", Store.str(user, "gradeName"));
        info.addProperty("inUnion", union != null);
        info.addProperty("unionName", union == null ? null : Store.str(union, "unionName"));
        info.addProperty("unionRewardRatio", union == null ? 0 : Store.dbl(union, "unionRewardRatio"));
        info.addProperty("totalContribution", member == null ? 0 : Store.dbl(member, "totalContribution"));
        return info;
    }

    /**
     * Body {inviteState: the invite text, inviteUserId}: the caller's guild invites the user, who
     * gets a UNION_INVITE message; result false when the user is already in a guild.
     */
    private Object unionInvite(Req r) {
        JsonObject body = r.body();
        JsonObject member = mStore.find("members", "userId", r.userId());
        if (member == null) {
            throw new Fail("尚未加入公会，无法邀请");
        }
        long invitee = Store.lng(body, "inviteUserId");
        if (mStore.user(invitee) == null) {
            throw new Fail("用户不存在");
        }
        if (mStore.find("members", "userId", invitee) != null) {
            return obj("result", false);
        }
        JsonObject union = mStore.find("unions", "unionId", Store.lng(member, "unionId"));
        String text = Store.str(body, "inviteState");
        // the invite becomes a UNION_INVITE inform in the invitee's message centre
        MsgEndpoints.addMessage(mStore, invitee, "UNION_INVITE", obj("title", Store.str(union, "unionName") + "邀请你加入公会",
                "contentBrief", text == null || text.isEmpty() ? "邀请你加入公会" : text, "unionId", Store.lng(union, "unionId")));
        return obj("result", true);
    }
}
