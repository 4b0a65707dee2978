// Replacement backend server (a stand-in for the app's backend) for the app's tests and runs: codes, login, uploads, files.
package com.allavex.server;

import com.allavex.server.AgentBearServer.Fail;
import com.allavex.server.AgentBearServer.Raw;
import com.allavex.server.AgentBearServer.Req;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Random;

import static com.allavex.server.AgentBearServer.obj;

/** Phone codes, phone-code login, the Qiniu-style upload token and upload, and the file store. */
class FoundationEndpoints {
    private final Store mStore;
    private final Random mRandom = new SecureRandom();

    private FoundationEndpoints(Store store) {
        mStore = store;
    }

    static void register(AgentBearServer server) {
        FoundationEndpoints f = new FoundationEndpoints(server.store());
        server.route("GET", "/api/customer/sendCode", r -> f.sendCode(r.q("phone")));
        server.route("GET", "/api/wallet/code", r -> f.sendCode(Store.str(r.user(), "phone")));
        server.route("POST", "/api/login/phonelogin", f::phoneLogin);
        server.route("GET", "/api/module/qiniu/token", f::qiniuToken);
        server.route("POST", "/qiniu/upload", f::upload);
        server.route("GET", "/files/*", f::file);
    }

    /** Makes a 6-digit code for the phone and "sends" it on the console. */
    private Object sendCode(String phone) {
        if (phone == null || phone.isEmpty()) {
            throw new Fail("请输入手机号");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mStore.codes.put(phone, code);
        System.out.println("code for " + phone + ": " + code);
        return null;
    }

    /** Body {captcha, phoneNum}; the user is created on first login. */
    private Object phoneLogin(Req r) {
        JsonObject body = r.body();
        String phone = Store.str(body, "phoneNum");
        if (!mStore.checkCode(phone, Store.str(body, "captcha"))) {
            throw new Fail("验证码错误");
        }
        return loginAnswer(mStore, mStore.userByPhone(phone));
    }

    /** Opens a session and answers UserLoginRespBean for the user. */
    static JsonObject loginAnswer(Store store, JsonObject user) {
        long userId = Store.lng(user, "userId");
        JsonObject member = store.find("members", "userId", userId);
        JsonObject answer = Store.pick(user, "userId", "username", "nickname", "easemobPassword");
        answer.addProperty("token", store.newSession(userId));
        answer.addProperty("phoneNum", Store.str(user, "phone"));
        answer.addProperty("inUnion", member != null);
        answer.addProperty("platformUnionId", member == null ? 0 : Store.lng(member, "unionId"));
        return answer;
    }

    private Object qiniuToken(Req r) {
        r.userId();
        // The token is a random one held in the store's set, unlike Qiniu, whose upload tokens
        // carry an access key, a signature and an encoded upload policy that its upload service
        // checks.
        String token = Store.newToken();
        mStore.uploadTokens.add(token);
        return obj("token", token, "linkAddress", mStore.fileUrl(""));
    }

    /** Multipart fields token, key, file; answers {key, hash} or {error}. */
    private Object upload(Req r) throws Exception {
        Map<String, byte[]> parts = r.multipart();
        byte[] token = parts.get("token");
        byte[] file = parts.get("file");
        if (token == null || !mStore.uploadTokens.contains(new String(token, StandardCharsets.UTF_8))) {
            return Raw.json(401, obj("error", "invalid upload token"));
        }
        if (file == null) {
            return Raw.json(400, obj("error", "no file"));
        }
        // The hash is the URL-safe Base64 of the file's plain SHA-1, unlike Qiniu's hash, which
        // for a file up to 4 MB puts one extra byte before the SHA-1 before encoding, and hashes
        // larger files block by block.
        String hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        mStore.files.put(key, file);
        return Raw.json(200, obj("key", key, "hash", hash));
    }

    private Object file(Req r) {
        String key = r.path.substring("/files/".length());
        byte[] bytes = mStore.files.get(key);
        if (bytes == null) {
            return Raw.json(404, obj("error", "no such file"));
        }
        String type = URLConnection.guessContentTypeFromName(key);
        return new Raw(200, type == null ? "application/octet-stream" : type, bytes);
    }
}
