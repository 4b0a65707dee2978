// Replacement backend server (a stand-in for the app's backend) for the app's tests and runs: marketing finds and activities.
package com.allavex.server;

import com.allavex.server.AgentBearServer.Fail;
import com.allavex.server.AgentBearServer.Req;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.allavex.server.AgentBearServer.obj;
import static com.allavex.server.AgentBearServer.page;

/**
 * Marketing items (tables articles, images, infos; agent courses are articles with agentCourse),
 * each user's collections (marketingCollects {userId, kind, itemId}), and personal and guild
 * activities with their applicants: personalActivityUsers {personalActivityId, userId} and
 * unionActivityUnions {unionActivityId, unionId}.
 */
class FindEndpoints {
    static final String UNOPEN = "UNOPEN", PROCESS = "PROCESS", FINISHED = "FINISHED";
    private final Store mStore;

    private FindEndpoints(Store store) {
        mStore = store;
    }

    static void register(AgentBearServer s) {
        FindEndpoints f = new FindEndpoints(s.store());
        Predicate<JsonObject> notCourse = o -> !Store.bool(o, "agentCourse");
        for (String kind : new String[]{"article", "img", "info"}) {
            s.route("GET", "/api/marketing/" + kind + "/page", r -> f.items(r, kind, notCourse));
            s.route("PUT", "/api/marketing/" + kind + "/collect", r -> f.collect(r, kind));
            s.route("PUT", "/api/marketing/" + kind + "/forward", r -> f.forward(r, kind));
            s.route("GET", "/api/marketing/collect/" + kind + "/page", r -> f.collected(r, kind));
        }
        for (String kind : new String[]{"article", "img"}) {
            s.route("GET", "/api/marketing/shop/" + kind + "/page",
                    r -> f.items(r, kind, notCourse.and(o -> Store.is(o, "shopId", r.qLong("shopId")))));
            // The goods lists send their goods (spu) id as shopId.
            s.route("GET", "/api/marketing/goods/" + kind + "/page",
                    r -> f.items(r, kind, notCourse.and(o -> Store.is(o, "spuId", r.qLong("shopId")))));
        }
        s.route("GET", "/api/marketing/agentCourse/page", r -> f.items(r, "article", notCourse.negate()));
        for (boolean personal : new boolean[]{true, false}) {
            String base = personal ? "/api/activity/personal" : "/api/activity/union";
            s.route("GET", base + "/page", r -> f.activities(r, personal));
            s.route("GET", base, r -> f.detail(r, personal));
            s.route("POST", base + "/apply", r -> f.apply(r, personal));
        }
    }

    private static String table(String kind) {
        return kind.equals("article") ? "articles" : kind.equals("img") ? "images" : "infos";
    }

    /** The caller's user id, or 0 without a session (public lists). */
    private long caller(Req r) {
        Long id = mStore.sessions.get(r.token());
        return id == null ? 0 : id;
    }

    private JsonObject item(String kind, long itemId) {
        JsonObject item = mStore.find(table(kind), "itemId", itemId);
        if (item == null) {
            throw new Fail("内容不存在");
        }
        return item;
    }

    private JsonObject collectRow(long userId, String kind, long itemId) {
        return mStore.where("marketingCollects", "userId", userId).stream()
                .filter(o -> Store.is(o, "kind", kind) && Store.is(o, "itemId", itemId)).findFirst().orElse(null);
    }

    /** MarketingBean: the item with its shop and this user's collect state. */
    private JsonObject bean(JsonObject item, String kind, long userId) {
        JsonObject shop = mStore.find("shops", "shopId", Store.lng(item, "shopId"));
        JsonObject b = Store.pick(item, "itemId", "title", "imgUrl", "newItem", "collectCount", "sendCount", "agentCourse");
        b.addProperty("shopName", shop == null ? null : Store.str(shop, "shopName"));
        b.addProperty("shopLogoUrl", shop == null ? null : Store.str(shop, "logoUrl"));
        b.addProperty("collect", collectRow(userId, kind, Store.lng(item, "itemId")) != null);
        return b;
    }

    /** Items of the kind passing the filter, newest first. */
    private Object items(Req r, String kind, Predicate<JsonObject> filter) {
        long userId = caller(r);
        return page(r, mStore.table(table(kind)).stream().filter(filter)
                .sorted(Comparator.comparingLong((JsonObject o) -> Store.lng(o, "createTime")).reversed())
                .map(o -> bean(o, kind, userId)).collect(Collectors.toList()));
    }

    /** Toggles the caller's collect of the item; answers {collect, collectCount}. */
    private Object collect(Req r, String kind) {
        long userId = r.userId();
        long itemId = Store.lng(r.body(), "itemId");
        JsonObject item = item(kind, itemId);
        JsonObject mine = collectRow(userId, kind, itemId);
        if (mine == null) {
            mStore.insert("marketingCollects", obj("userId", userId, "kind", kind, "itemId", itemId,
                    "createTime", System.currentTimeMillis()));
        } else {
            mStore.table("marketingCollects").remove(mine);
        }
        long count = Math.max(0, Store.lng(item, "collectCount") + (mine == null ? 1 : -1));
        item.addProperty("collectCount", count);
        return obj("collect", mine == null, "collectCount", count);
    }

    private Object forward(Req r, String kind) {
        r.userId();
        JsonObject item = item(kind, Store.lng(r.body(), "itemId"));
        item.addProperty("sendCount", Store.lng(item, "sendCount") + 1);
        return null;
    }

    /** The caller's collected items of the kind, last collected first. */
    private Object collected(Req r, String kind) {
        long userId = r.userId();
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject c : mStore.where("marketingCollects", "userId", userId)) {
            JsonObject item = Store.is(c, "kind", kind) ? mStore.find(table(kind), "itemId", Store.lng(c, "itemId")) : null;
            if (item != null) {
                beans.add(0, bean(item, kind, userId));
            }
        }
        return page(r, beans);
    }

    /** UNOPEN before beginTime, PROCESS until endTime, FINISHED after. */
    static String status(JsonObject activity) {
        long now = System.currentTimeMillis();
        return now < Store.lng(activity, "beginTime") ? UNOPEN : now < Store.lng(activity, "endTime") ? PROCESS : FINISHED;
    }

    private static String idKey(boolean personal) {
        return personal ? "personalActivityId" : "unionActivityId";
    }

    private JsonObject activity(boolean personal, long id) {
        JsonObject act = mStore.find(personal ? "personalActivities" : "unionActivities", idKey(personal), id);
        if (act == null) {
            throw new Fail("活动不存在");
        }
        return act;
    }

    /** The caller's guild membership, or null. */
    private JsonObject member(long userId) {
        return mStore.find("members", "userId", userId);
    }

    /** Applicant rows: users of a personal activity, guilds of a guild activity. */
    private List<JsonObject> applicants(boolean personal, long id) {
        return mStore.where(personal ? "personalActivityUsers" : "unionActivityUnions", idKey(personal), id);
    }

    /** The caller (personal) or the caller's guild (guild) has applied. */
    private boolean signed(boolean personal, long id, long userId) {
        JsonObject member = member(userId);
        String key = personal ? "userId" : "unionId";
        long who = personal ? userId : member == null ? -1 : Store.lng(member, "unionId");
        return applicants(personal, id).stream().anyMatch(o -> Store.is(o, key, who));
    }

    private Object activities(Req r, boolean personal) {
        long userId = caller(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject act : mStore.table(personal ? "personalActivities" : "unionActivities")) {
            long id = Store.lng(act, idKey(personal));
            JsonObject row = Store.pick(act, idKey(personal), "activityTitle", "activityImgUrl", "beginTime", "endTime");
            String status = status(act);
            row.addProperty("activityStatus", status);
            row.addProperty("sign", signed(personal, id, userId));
            row.addProperty("countDownStamp", status.equals(PROCESS) ? Store.lng(act, "endTime") - System.currentTimeMillis() : 0);
            rows.add(row);
        }
        return page(r, rows);
    }

    /** ActDetailBean: status, applicants (people: the users, or the members of the applied guilds) and the goods. */
    private Object detail(Req r, boolean personal) {
        long userId = caller(r);
        long id = r.qLong(idKey(personal));
        JsonObject act = activity(personal, id);
        List<String> heads = new ArrayList<>();
        for (JsonObject a : applicants(personal, id)) {
            List<JsonObject> people = personal ? Collections.singletonList(a)
                    : mStore.where("members", "unionId", Store.lng(a, "unionId"));
            for (JsonObject p : people) {
                JsonObject user = mStore.user(Store.lng(p, "userId"));
                heads.add(0, user == null ? null : Store.str(user, "headAddress"));
            }
        }
        JsonObject spu = mStore.find("spus", "spuId", Store.lng(act, "spuId"));
        JsonObject related = spu == null ? new JsonObject() : Store.pick(spu, "agentPop", "amountReward",
                "conferenceActive", "elastic", "imgUrl", "price", "showPrice", "spuId", "spuName");
        related.addProperty("agentRelStatus", mStore.where("agentRels", "userId", userId).stream()
                .anyMatch(o -> Store.is(o, "spuId", Store.lng(act, "spuId")) && Store.bool(o, "agentState")));
        // A guild activity has its own bonus; a personal one gets the caller's guild bonus.
        JsonObject member = member(userId);
        JsonObject union = member == null ? null : mStore.find("unions", "unionId", Store.lng(member, "unionId"));
        JsonObject bonus = personal ? union : act;
        related.addProperty("unionRewardRatio", bonus == null ? 0 : Store.dbl(bonus, "unionRewardRatio"));
        return obj("activityId", id, "activityStatus", status(act), "applyMemberNum", heads.size(),
                "headAddressList", heads, "personalActivityId", personal ? id : 0, "unionActivityId", personal ? 0 : id,
                "sign", signed(personal, id, userId), "spuId", Store.lng(act, "spuId"), "relatedSpu", related);
    }

    /** Personal: the caller joins. Guild: only a chairman applies, for the guild. */
    private Object apply(Req r, boolean personal) {
        long userId = r.userId();
        long id = Store.lng(r.body(), idKey(personal));
        JsonObject member = member(userId);
        if (!personal && (member == null || !Store.is(member, "memberType", "CHAIRMAN"))) {
            throw new Fail("只能由会长申请报名");
        }
        String status = status(activity(personal, id));
        if (!status.equals(PROCESS)) {
            throw new Fail(status.equals(UNOPEN) ? "活动尚未开始" : "活动已结束");
        }
        if (signed(personal, id, userId)) {
            throw new Fail("已报名该活动");
        }
        mStore.insert(personal ? "personalActivityUsers" : "unionActivityUnions", obj(idKey(personal), id,
                personal ? "userId" : "unionId", personal ? userId : Store.lng(member, "unionId"),
                "createTime", System.currentTimeMillis()));
        return obj("result", true);
    }
}
