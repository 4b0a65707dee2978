// Replacement backend server (a stand-in for the app's backend) for the app's tests and runs: person, WeChat sign-in, wallet.
package com.allavex.server;

import com.allavex.server.AgentBearServer.Fail;
import com.allavex.server.AgentBearServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import javax.crypto.Cipher;

import static com.allavex.server.AgentBearServer.obj;

/**
 * The person's profile, WeChat sign-in and binding, and the wallet (table wallets, one row per
 * user: ableWithdraw, frost, password, alipayAccount, alipayUsername; totalAmount = ableWithdraw +
 * frost). Flows (table walletFlows, rewardStatus ABLE or FROST) and records (table walletRecords,
 * recordType ENTRY, SHOPPING, WITHDRAW, RECHARGE) are the wallet's history. Transaction passwords
 * are kept as the app sends them, encrypted with its public key, and compared as strings.
 */
public class UserEndpoints {
    /** The app's public key (PasswordReqBean): a plain password is encrypted with it to compare. */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDjQ9h4HKH4smUMeecc6OoA42R1tExMbkrC3llaftoqR5qqWhTi/b5tRSvY3RYIbaPpvbmIw93wsIp4DZ61VNvPoJbVOSibh7Hkki+BmHNPYp4eEAiYzUNrzhDamfuDCIjLZmqWu7yzcJWriZECHX6eybaWmnU4wPjtZAzfIZ/9mwIDAQAB";
    private final Store mStore;

    private UserEndpoints(Store store) {
        mStore = store;
    }

    static void register(AgentBearServer s) {
        UserEndpoints u = new UserEndpoints(s.store());
        s.route("GET", "/api/person", r -> u.person(r.user()));
        s.route("GET", "/api/person/quickMark", r -> obj("quickMark", Store.str(r.user(), "quickMark")));
        s.route("PUT", "/api/person/avatar", u::avatar);
        s.route("PUT", "/api/person/addQuickMark", u::quickMark);
        s.route("PUT", "/api/person/identity", u::identity);
        s.route("PUT", "/api/person/allowInvitation", u::allowInvitation);
        s.route("POST", "/api/login/authorize", u::authorize);
        s.route("POST", "/api/login/phoneBinding", u::phoneBinding);
        s.route("POST", "/api/login/weChatBinding", u::weChatBinding);
        s.route("GET", "/api/wallet", r -> u.walletInfo(r.userId()));
        s.route("PUT", "/api/wallet", r -> u.alipay(r, true));
        s.route("PUT", "/api/wallet/unbind", r -> u.alipay(r, false));
        s.route("GET", "/api/wallet/hasBind", u::hasBind);
        s.route("GET", "/api/wallet/pageDetail", u::records);
        s.route("GET", "/api/wallet/type/page", u::flows);
        s.route("PUT", "/api/wallet/setPs", u::setPassword);
        s.route("PUT", "/api/wallet/updatePs", u::updatePassword);
        s.route("PUT", "/api/wallet/findPs", u::findPassword);
        s.route("GET", "/api/wallet/withdraw", u::withdrawInfo);
        s.route("POST", "/api/wallet/withdraw", u::withdraw);
        s.route("POST", "/api/aliPay/recharge", r -> u.recharge(r, "ALIPAY"));
        s.route("POST", "/api/weChatPay/recharge", r -> u.recharge(r, "WECHAT"));
    }

    /** The user's wallet, created empty on first use. */
    public static JsonObject wallet(Store st, long userId) {
        JsonObject w = st.find("wallets", "userId", userId);
        return w != null ? w : st.insert("wallets", obj("walletId", st.nextId(), "userId", userId,
                "ableWithdraw", 0.0, "frost", 0.0));
    }

    /** True when the plain password, encrypted as the app does, equals the stored one. */
    public static boolean passwordMatches(JsonObject wallet, String plain) {
        return plain != null && encrypt(plain).equals(Store.str(wallet, "password"));
    }

    /** Credits a reward: an incoming flow (ABLE, or FROST when frozen), its balance, and an ENTRY record. */
    public static void reward(Store st, long userId, double money, String showType, String record, boolean frozen) {
        JsonObject w = wallet(st, userId);
        String balance = frozen ? "frost" : "ableWithdraw";
        w.addProperty(balance, cents(Store.dbl(w, balance) + money));
        addFlow(st, userId, frozen ? "FROST" : "ABLE", showType, money, true, record, null);
        if (!frozen) {
            addRecord(st, userId, "ENTRY", money, record);
        }
    }

    static void addFlow(Store st, long userId, String status, String type, double money, boolean in,
                                String record, String statement) {
        st.insert("walletFlows", obj("flowId", st.nextId(), "userId", userId, "rewardStatus", status,
                "showTypeEnum", type, "flowMoney", money, "incomed", in, "outTradeNo", "F" + st.nextId(),
                "record", record, "statement", statement, "recordTime", System.currentTimeMillis()));
    }

    static void addRecord(Store st, long userId, String type, double money, String record) {
        st.insert("walletRecords", obj("recordId", st.nextId(), "userId", userId, "recordType", type,
                "money", money, "record", record, "recordTime", System.currentTimeMillis()));
    }

    static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String encrypt(String plain) {
        try {
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
            byte[] data = plain.getBytes(StandardCharsets.UTF_8);
            byte[] block = new byte[(key.getModulus().bitLength() + 7) / 8];
            System.arraycopy(data, 0, block, block.length - data.length, data.length);
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(block));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String need(JsonObject body, String field, String message) {
        String v = Store.str(body, field);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(message);
        }
        return v;
    }

    /** UserInfoRespBean of the user. */
    private JsonObject person(JsonObject user) {
        long userId = Store.lng(user, "userId");
        JsonObject w = wallet(mStore, userId);
        JsonObject member = mStore.find("members", "userId", userId);
        JsonObject p = Store.pick(user, "userId", "nickname", "headAddress", "userRealInformation");
        p.addProperty("userGrade", Store.str(user, "gradeName"));
        p.addProperty("totalAmount", cents(Store.dbl(w, "ableWithdraw") + Store.dbl(w, "frost")));
        p.add("ableWithdraw", w.get("ableWithdraw"));
        p.add("frost", w.get("frost"));
        p.addProperty("hasPassword", w.has("password"));
        p.addProperty("hasWeChat", user.has("wechatUnionId"));
        p.addProperty("verified", Store.bool(user, "verified"));
        p.addProperty("allowInvitation", Store.bool(user, "allowInvitation"));
        p.addProperty("agentRelCount", mStore.where("agentRels", "userId", userId).stream()
                .filter(o -> Store.bool(o, "agentState")).count());
        p.addProperty("inUnion", member != null);
        p.addProperty("platformUnionId", member == null ? 0 : Store.lng(member, "unionId"));
        p.add("quickMark", obj("quickMark", Store.str(user, "quickMark")));
        return p;
    }

    private Object avatar(Req r) {
        JsonObject user = r.user();
        JsonObject body = r.body();
        user.addProperty("nickname", need(body, "nickname", "昵称不可为空"));
        String head = Store.str(body, "headAddress");
        if (head != null && !head.isEmpty()) {
            user.addProperty("headAddress", head);
        }
        return person(user);
    }

    private Object quickMark(Req r) {
        r.user().addProperty("quickMark", need(r.body(), "quickMark", "请添加图片"));
        return null;
    }

    private Object identity(Req r) {
        JsonObject user = r.user();
        JsonObject body = r.body();
        need(body, "realname", "身份证信息输入有误");
        if (!String.valueOf(Store.str(body, "identityCard")).matches("\\d{17}[\\dXx]")) {
            throw new Fail("身份证信息输入有误");
        }
        need(body, "identityFront", "请添加身份证照片");
        need(body, "identityFlank", "请添加身份证照片");
        // No reviewer here: the submission is taken as it comes.
        user.add("userRealInformation", Store.pick(body, "identityCard", "identityFlank", "identityFront", "realname"));
        user.addProperty("verified", true);
        return null;
    }

    private Object allowInvitation(Req r) {
        JsonObject user = r.user();
        user.addProperty("allowInvitation", Store.bool(r.body(), "allowInvitation"));
        return obj("allowInvitation", Store.bool(user, "allowInvitation"));
    }

    /** The user bound to the WeChat account of the body (by unionId, else openId), or null. */
    private JsonObject weChatUser(JsonObject info) {
        String unionId = Store.str(info, "unionId");
        return unionId != null ? mStore.find("users", "wechatUnionId", unionId)
                : mStore.find("users", "wechatOpenId", need(info, "openId", "微信授权信息不完整"));
    }

    private static void attachWeChat(JsonObject user, JsonObject info) {
        user.addProperty("wechatUnionId", Store.str(info, "unionId") != null ? Store.str(info, "unionId")
                : Store.str(info, "openId"));
        user.addProperty("wechatOpenId", Store.str(info, "openId"));
    }

    /** A known WeChat account signs in; a new one is kept under a jsonKey until a phone is bound. */
    private Object authorize(Req r) {
        JsonObject info = r.body();
        JsonObject user = weChatUser(info);
        if (user != null) {
            return obj("result", obj("status", true, "user", FoundationEndpoints.loginAnswer(mStore, user)));
        }
        String key = Store.newToken();
        mStore.insert("wechatPending", obj("jsonKey", key, "info", info));
        return obj("result", obj("status", false, "jsonKey", key));
    }

    /** Body {captcha, jsonKey, phoneNum}: the phone's user (created on first use) gets the pending WeChat account. */
    private Object phoneBinding(Req r) {
        JsonObject body = r.body();
        JsonObject pending = mStore.find("wechatPending", "jsonKey", String.valueOf(Store.str(body, "jsonKey")));
        if (pending == null) {
            throw new Fail("微信授权已失效，请重新授权");
        }
        String phone = Store.str(body, "phoneNum");
        if (!mStore.checkCode(phone, Store.str(body, "captcha"))) {
            throw new Fail("验证码错误");
        }
        JsonObject user = mStore.userByPhone(phone);
        if (user.has("wechatUnionId")) {
            throw new Fail("该手机号已绑定其他微信");
        }
        attachWeChat(user, pending.getAsJsonObject("info"));
        mStore.table("wechatPending").remove(pending);
        return FoundationEndpoints.loginAnswer(mStore, user);
    }

    private Object weChatBinding(Req r) {
        JsonObject user = r.user();
        JsonObject info = r.body();
        JsonObject owner = weChatUser(info);
        if (owner != null && owner != user) {
            throw new Fail("该微信已绑定其他账号");
        }
        attachWeChat(user, info);
        JsonObject answer = Store.pick(user, "userId", "username", "nickname");
        answer.addProperty("phoneNum", Store.str(user, "phone"));
        return answer;
    }

    /** WalletDetailBean (alipayAcount) and the market's WalletBean (alipayAccount). */
    private Object walletInfo(long userId) {
        JsonObject w = wallet(mStore, userId);
        JsonObject a = Store.pick(w, "walletId", "ableWithdraw", "frost", "alipayUsername");
        a.addProperty("totalAmount", cents(Store.dbl(w, "ableWithdraw") + Store.dbl(w, "frost")));
        a.addProperty("hasPassword", w.has("password"));
        a.addProperty("bindingStatus", w.has("alipayAccount"));
        a.add("alipayAccount", w.get("alipayAccount"));
        a.add("alipayAcount", w.get("alipayAccount"));
        return a;
    }

    /** Binds (account, name, code) or unbinds (code) the Alipay account; the code is the wallet code sent to the user's phone. */
    private Object alipay(Req r, boolean bind) {
        JsonObject user = r.user();
        JsonObject w = wallet(mStore, Store.lng(user, "userId"));
        JsonObject body = r.body();
        if (!mStore.checkCode(Store.str(user, "phone"), Store.str(body, "code"))) {
            throw new Fail("验证码错误");
        }
        if (bind) {
            w.addProperty("alipayAccount", need(body, "alipayAccount", "请输入支付宝账号"));
            w.addProperty("alipayUsername", need(body, "alipayUsername", "请输入支付宝实名姓名"));
        } else if (w.remove("alipayAccount") == null) {
            throw new Fail("未绑定支付宝");
        } else {
            w.remove("alipayUsername");
        }
        return null;
    }

    private Object hasBind(Req r) {
        JsonObject w = wallet(mStore, r.userId());
        return obj("alipayAccount", Store.str(w, "alipayAccount"), "binding", w.has("alipayAccount"));
    }

    private List<JsonObject> newestFirst(String table, long userId) {
        return mStore.where(table, "userId", userId).stream()
                .sorted(Comparator.comparingLong((JsonObject o) -> Store.lng(o, "recordTime"))
                        .thenComparingLong(o -> Store.lng(o, table.equals("walletFlows") ? "flowId" : "recordId")).reversed())
                .collect(Collectors.toList());
    }

    /** Pages of CustomRecordBean: recordTime as a date object, statement the amount text. */
    private Object records(Req r) {
        return AgentBearServer.page(r, newestFirst("walletRecords", r.userId()).stream().map(o -> {
            LocalDateTime t = LocalDateTime.ofInstant(Instant.ofEpochMilli(Store.lng(o, "recordTime")), ZoneId.systemDefault());
            return obj("record", Store.str(o, "record"), "recordType", Store.str(o, "recordType"),
                    "statement", String.format("%.2f", Store.dbl(o, "money")),
                    "recordTime", obj("year", t.getYear(), "monthValue", t.getMonthValue(), "dayOfMonth", t.getDayOfMonth(),
                            "hour", t.getHour(), "minute", t.getMinute(), "second", t.getSecond()));
        }).collect(Collectors.toList()));
    }

    /** Pages of WalletFlowBean with the given rewardStatus (ABLE or FROST). */
    private Object flows(Req r) {
        String status = r.q("rewardStatus");
        return AgentBearServer.page(r, newestFirst("walletFlows", r.userId()).stream()
                .filter(o -> Store.is(o, "rewardStatus", status))
                .map(o -> Store.pick(o, "flowMoney", "incomed", "outTradeNo", "record", "recordTime", "showTypeEnum", "statement"))
                .collect(Collectors.toList()));
    }

    /** Checks that new and confirm are given and equal, then stores new. */
    private static void storePassword(JsonObject w, JsonObject body, String newField) {
        String pwd = need(body, newField, "请输入新密码");
        if (!pwd.equals(Store.str(body, "confirmPassword"))) {
            throw new Fail("两次输入的密码不一致");
        }
        w.addProperty("password", pwd);
    }

    private Object setPassword(Req r) {
        JsonObject w = wallet(mStore, r.userId());
        if (w.has("password")) {
            throw new Fail("交易密码已设置");
        }
        storePassword(w, r.body(), "password");
        return null;
    }

    private Object updatePassword(Req r) {
        JsonObject w = wallet(mStore, r.userId());
        JsonObject body = r.body();
        if (!w.has("password")) {
            throw new Fail("您未设置交易密码");
        }
        if (!Store.is(w, "password", Store.str(body, "oldPassword"))) {
            throw new Fail("原密码错误");
        }
        storePassword(w, body, "newPassword");
        return null;
    }

    private Object findPassword(Req r) {
        JsonObject user = r.user();
        JsonObject body = r.body();
        if (!mStore.checkCode(Store.str(user, "phone"), Store.str(body, "code"))) {
            throw new Fail("验证码错误");
        }
        storePassword(wallet(mStore, Store.lng(user, "userId")), body, "newPassword");
        return null;
    }

    private Object withdrawInfo(Req r) {
        JsonObject w = wallet(mStore, r.userId());
        return Store.pick(w, "ableWithdraw", "alipayAccount", "walletId");
    }

    /** Body {walletPassword (plain), withdrawMoney}: pays out to the bound Alipay account. */
    private Object withdraw(Req r) {
        long userId = r.userId();
        JsonObject w = wallet(mStore, userId);
        JsonObject body = r.body();
        JsonElement m = body.get("withdrawMoney");
        double money = m == null || m.isJsonNull() ? 0 : m.getAsDouble();
        if (!w.has("alipayAccount")) {
            throw new Fail("您未绑定支付宝账号");
        }
        if (!w.has("password")) {
            throw new Fail("您未设置交易密码");
        }
        if (!passwordMatches(w, Store.str(body, "walletPassword"))) {
            throw new Fail("交易密码错误");
        }
        if (!(money > 0) || cents(money) != money) {
            throw new Fail("提现金额输入错误");
        }
        if (money > Store.dbl(w, "ableWithdraw")) {
            throw new Fail("超过可提现金额");
        }
        String account = Store.str(w, "alipayAccount");
        w.addProperty("ableWithdraw", cents(Store.dbl(w, "ableWithdraw") - money));
        addFlow(mStore, userId, "ABLE", "WITHDRAW", money, false, "支付宝提现", "提现至" + account);
        addRecord(mStore, userId, "WITHDRAW", money, "支付宝提现");
        // The message centre's account-change list (table messages) shows it.
        MsgEndpoints.addMessage(mStore, userId, "WITHDRAW_SUCCESS", obj("title", "提现成功",
                "contentBrief", String.format("%.2f元已提现至支付宝%s", money, account)));
        return obj("result", true);
    }

    /**
     * Body {total}: makes a recharge order (table rechargeOrders, WAITPAY) and answers what the pay
     * SDK starts with. Nothing credits the wallet until a payment is confirmed, which the billing
     * stand-ins never do.
     */
    private Object recharge(Req r, String channel) {
        long userId = r.userId();
        double total = Store.dbl(r.body(), "total");
        if (!(total > 0) || cents(total) != total) {
            throw new Fail("请输入充值金额");
        }
        String tradeNo = "R" + mStore.nextId();
        mStore.insert("rechargeOrders", obj("outTradeNo", tradeNo, "userId", userId, "total", total,
                "channel", channel, "status", "WAITPAY", "createTime", System.currentTimeMillis()));
        return payStart(channel, tradeNo, total, "wallet-recharge");
    }

    /** What the channel's pay SDK starts with: Alipay's order string, or WeChat's pay request fields. */
    static Object payStart(String channel, String tradeNo, double total, String subject) {
        if (channel.equals("ALIPAY")) {
            // In this stub the Alipay order string has its fields flat and carries no charset,
            // timestamp, version, biz_content or sign. The order string that Alipay's app payment
            // expects is signed, with out_trade_no, total_amount and subject inside biz_content.
            // The Alipay SDK would reject this string rather than start a payment. Example:
            // tradeNo "R100005" with total 12.5 gives
            // out_trade_no=R100005&total_amount=12.50&subject=wallet-recharge.
            return obj("result", String.format("app_id=agentbear&method=alipay.trade.app.pay&out_trade_no=%s"
                    + "&total_amount=%.2f&subject=%s", tradeNo, total, subject));
        }
        // In this stub, sign is a fresh random token each call, so it never matches the request's
        // fields. WeChat Pay requires sign to be the MD5 signature of the other fields made with
        // the merchant key, and its SDK refuses a wrong one. appid and partnerid are fixed names,
        // and prepayId is just the trade number rather than an id issued by WeChat. timestamp is
        // in seconds, as WeChat expects, from currentTimeMillis divided by 1000.
        return obj("appid", "agentbear", "partnerid", "agentbear-mch", "prepayId", tradeNo, "packageStr", "Sign=WXPay",
                "noncestr", Store.newToken(), "timestamp", System.currentTimeMillis() / 1000, "signType", "MD5",
                "sign", Store.newToken());
    }
}
