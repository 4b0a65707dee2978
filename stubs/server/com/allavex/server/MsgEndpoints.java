// Replacement backend server (a stand-in for the app's backend) for the app's tests and runs: the message centre.
package com.allavex.server;

import com.allavex.server.AgentBearServer.Fail;
import com.allavex.server.AgentBearServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.allavex.server.AgentBearServer.obj;

/**
 * Messages (table messages): INFORM (COMMON, UNION_INVITE, ACTIVITY_REWARD) and ACCOUNT_CHANGE
 * (WITHDRAW_SUCCESS, WITHDRAW_FAIL, REWARD_TO_ACCOUNT). Other modules add them with
 * {@link #addMessage}; a list page marks the messages it returns as read.
 */
public class MsgEndpoints {
    private static final List<String> INFORM_TYPES = Arrays.asList("COMMON", "UNION_INVITE", "ACTIVITY_REWARD");
    private final Store mStore;

    private MsgEndpoints(Store store) {
        mStore = store;
    }

    static void register(AgentBearServer s) {
        MsgEndpoints m = new MsgEndpoints(s.store());
        s.route("GET", "/api/message/messageCenter", m::center);
        s.route("GET", "/api/message/inform/page", r -> m.page(r, "INFORM", "informMessageType"));
        s.route("GET", "/api/message/accountChange/page", r -> m.page(r, "ACCOUNT_CHANGE", "accountChangeType"));
        s.route("GET", "/api/message/inform/invite", m::invite);
    }

    /**
     * Adds an unread message for the user and returns it. kind is an inform type (COMMON,
     * UNION_INVITE, ACTIVITY_REWARD) or else an account-change type (WITHDRAW_SUCCESS, ...);
     * fields holds title and contentBrief, and unionId for UNION_INVITE. Call it holding the
     * store's lock (handlers do).
     */
    public static JsonObject addMessage(Store st, long userId, String kind, JsonObject fields) {
        boolean inform = INFORM_TYPES.contains(kind);
        JsonObject m = fields.deepCopy();
        m.addProperty("messageId", st.nextId());
        m.addProperty("userId", userId);
        m.addProperty("messageType", inform ? "INFORM" : "ACCOUNT_CHANGE");
        m.addProperty(inform ? "informMessageType" : "accountChangeType", kind);
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("read", false);
        return st.insert("messages", m);
    }

    /** The caller's messages of the type, newest first. */
    private List<JsonObject> mine(long userId, String type) {
        return mStore.where("messages", "userId", userId).stream().filter(o -> Store.is(o, "messageType", type))
                .sorted(Comparator.comparingLong((JsonObject o) -> Store.lng(o, "createTime"))
                        .thenComparingLong(o -> Store.lng(o, "messageId")).reversed())
                .collect(Collectors.toList());
    }

    /** Unread counts: [{messageType, unreadCount}] for INFORM and ACCOUNT_CHANGE. */
    private Object center(Req r) {
        long userId = r.userId();
        JsonArray counts = new JsonArray();
        for (String type : new String[]{"INFORM", "ACCOUNT_CHANGE"}) {
            long unread = mine(userId, type).stream().filter(o -> !Store.bool(o, "read")).count();
            counts.add(obj("messageType", type, "unreadCount", unread));
        }
        return counts;
    }

    private Object page(Req r, String type, String kindKey) {
        List<JsonObject> rows = mine(r.userId(), type);
        JsonObject answer = AgentBearServer.page(r, rows.stream()
                .map(o -> Store.pick(o, "messageId", "title", "contentBrief", "createTime", kindKey))
                .collect(Collectors.toList()));
        answer.getAsJsonArray("records").forEach(e -> mStore.find("messages", "messageId",
                e.getAsJsonObject().get("messageId").getAsLong()).addProperty("read", true));
        return answer;
    }

    /** A UNION_INVITE message of the caller with the inviting guild's card. */
    private Object invite(Req r) {
        JsonObject m = mStore.find("messages", "messageId", r.qLong("messageId"));
        if (m == null || !Store.is(m, "userId", r.userId()) || !Store.is(m, "informMessageType", "UNION_INVITE")) {
            throw new Fail("消息不存在");
        }
        JsonObject union = mStore.find("unions", "unionId", Store.lng(m, "unionId"));
        if (union == null) {
            throw new Fail("公会不存在");
        }
        m.addProperty("read", true);
        JsonObject answer = Store.pick(m, "messageId", "title", "contentBrief", "createTime");
        answer.add("unionBriefWebVO", unionBrief(union));
        return answer;
    }

    private double total(JsonObject union) {
        return mStore.where("members", "unionId", Store.lng(union, "unionId")).stream()
                .mapToDouble(o -> Store.dbl(o, "totalContribution")).sum();
    }

    /** The guild card: members' total contribution, its rank among guilds, the guild module's grade. */
    private JsonObject unionBrief(JsonObject union) {
        long unionId = Store.lng(union, "unionId");
        double total = total(union);
        JsonObject chair = mStore.where("members", "unionId", unionId).stream()
                .filter(o -> Store.is(o, "memberType", "CHAIRMAN")).findFirst().orElse(null);
        JsonObject chairman = chair == null ? null : mStore.user(Store.lng(chair, "userId"));
        JsonObject brief = Store.pick(union, "unionId", "unionName", "unionHeadImgUrl", "official", "maxMemberNum",
                "unionPercentage");
        brief.addProperty("chairmanName", chairman == null ? null : Store.str(chairman, "nickname"));
        brief.addProperty("currentMemberNum", mStore.where("members", "unionId", unionId).size());
        brief.addProperty("totalContribution", total);
        brief.addProperty("unionRanking", 1 + mStore.table("unions").stream().filter(u -> total(u) > total).count());
        GuildEndpoints.grade(brief, total);
        return brief;
    }
}
