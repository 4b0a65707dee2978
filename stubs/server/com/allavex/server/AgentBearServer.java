// Replacement backend server (a stand-in for the app's backend) for the app's tests and runs: core, routing, envelope.
package com.allavex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory HTTP server on 127.0.0.1. Every answer is the envelope {code, message, data}:
 * success HTTP 200 code 200; a {@link Fail} HTTP 200 with its code and message (401 and 404 also
 * as the HTTP status); a {@link Raw} reply is sent as it is. Modules add routes with {@link #route}.
 */
public class AgentBearServer {
    public static final String SEED = "stubs/server/seed.json";
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Answers one request; the result is the envelope's data (null means an empty object). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business failure: code (not 200) and the text shown to the user. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(String message) {
            this(500, message);
        }

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply sent without the envelope. */
    public static class Raw {
        final int mStatus;
        final String mType;
        final byte[] mBytes;

        public Raw(int status, String type, byte[] bytes) {
            mStatus = status;
            mType = type;
            mBytes = bytes;
        }

        public static Raw json(int status, Object body) {
            return new Raw(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer mHttp;
    private final Store mStore;
    private final Map<String, Handler> mRoutes = new LinkedHashMap<>();

    private AgentBearServer(int port, Reader seed) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mStore = new Store(baseUrl(), seed);
        // One registrar per module.
        FoundationEndpoints.register(this);
        FindEndpoints.register(this);
        MsgEndpoints.register(this);
        GuildEndpoints.register(this);
        UserEndpoints.register(this);
        MarketEndpoints.register(this);
        MarketOrderEndpoints.register(this);
        mHttp.createContext("/", this::handle);
        mHttp.start();
    }

    public static AgentBearServer start(int port) {
        return start(port, SEED);
    }

    /** Starts on the port (0 = a free one) with the state seeded from the file. */
    public static AgentBearServer start(int port, String seedPath) {
        try (Reader seed = new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            return new AgentBearServer(port, seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        AgentBearServer server = start(Integer.getInteger("server.port", 8080), args.length > 0 ? args[0] : SEED);
        System.out.println("AgentBear replacement server on " + server.baseUrl());
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort() + "/";
    }

    public void stop() {
        mHttp.stop(0);
    }

    /** The state; hold its lock while reading it from another thread. */
    public Store store() {
        return mStore;
    }

    /** The last code sent to the phone, or null. */
    public String lastCode(String phone) {
        synchronized (mStore) {
            return mStore.codes.get(phone);
        }
    }

    /** Finds or creates the user with this phone and opens a session; returns its token. */
    public String login(String phone) {
        synchronized (mStore) {
            return mStore.newSession(Store.lng(mStore.userByPhone(phone), "userId"));
        }
    }

    /** Adds a route; a path ending in "*" matches every path with that prefix. */
    public void route(String method, String path, Handler handler) {
        mRoutes.put(method + " " + path, handler);
    }

    private Handler find(String method, String path) {
        String call = method + " " + path;
        Handler h = mRoutes.get(call);
        for (Map.Entry<String, Handler> e : mRoutes.entrySet()) {
            String key = e.getKey();
            if (h == null && key.endsWith("*") && call.startsWith(key.substring(0, key.length() - 1))) {
                return e.getValue();
            }
        }
        return h;
    }

    private void handle(HttpExchange ex) throws IOException {
        Raw reply;
        try {
            Req r = new Req(ex, mStore);
            Handler h = find(r.method, r.path);
            if (h == null) {
                throw new Fail(404, "no endpoint " + r.method + " " + r.path);
            }
            Object data;
            synchronized (mStore) {
                data = h.handle(r);
            }
            reply = data instanceof Raw ? (Raw) data : envelope(200, 200, "ok", data == null ? new JsonObject() : data);
        } catch (Fail f) {
            reply = envelope(f.code == 401 || f.code == 404 ? f.code : 200, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(500, 500, String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.mType);
        ex.sendResponseHeaders(reply.mStatus, reply.mBytes.length == 0 ? -1 : reply.mBytes.length);
        ex.getResponseBody().write(reply.mBytes);
        ex.close();
    }

    private static Raw envelope(int status, int code, String message, Object data) {
        return Raw.json(status, obj("code", code, "message", message, "data", data));
    }

    /** A JSON object from name/value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** One page of the list by the query's current (1-based) and size: {records,total,size,current,pages}. */
    public static JsonObject page(Req r, List<?> all) {
        int size = Math.max(1, r.qInt("size", 10));
        int current = Math.max(1, r.qInt("current", 1));
        int from = (int) Math.min(all.size(), (long) (current - 1) * size);
        List<?> records = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return obj("records", records, "total", all.size(), "size", size, "current", current,
                "pages", (all.size() + size - 1) / size);
    }

    /** One request: method, path, query, headers, body, and the caller from its token. */
    public static class Req {
        private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
        public final String method;
        public final String path;
        private final HttpExchange mEx;
        private final Store mStore;
        private final byte[] mBody;
        private final Map<String, List<String>> mQuery = new HashMap<>();

        Req(HttpExchange ex, Store store) throws IOException {
            mEx = ex;
            mStore = store;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                mQuery.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            mBody = out.toByteArray();
        }

        private static String decode(String s) throws UnsupportedEncodingException {
            return URLDecoder.decode(s, "UTF-8");
        }

        public String header(String name) {
            return mEx.getRequestHeaders().getFirst(name);
        }

        /** First value of a query parameter, or null. */
        public String q(String name) {
            List<String> all = qAll(name);
            return all.isEmpty() ? null : all.get(0);
        }

        /** Every value of a repeated query parameter (e.g. cartIds=1&cartIds=2). */
        public List<String> qAll(String name) {
            List<String> all = mQuery.get(name);
            return all == null ? Collections.<String>emptyList() : all;
        }

        public long qLong(String name) {
            String v = q(name);
            return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
        }

        public int qInt(String name, int def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        public byte[] bytes() {
            return mBody;
        }

        /** The JSON body as an object (empty when there is none). */
        public JsonObject body() {
            JsonElement e = mBody.length == 0 ? null : JsonParser.parseString(new String(mBody, StandardCharsets.UTF_8));
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The token of "Authorization: token <t>", or null. */
        public String token() {
            String auth = header("Authorization");
            return auth != null && auth.startsWith("token ") ? auth.substring(6).trim() : null;
        }

        /** The caller's user id; a missing or unknown token fails with 401. */
        public long userId() {
            Long id = mStore.sessions.get(token());
            if (id == null || mStore.user(id) == null) {
                throw new Fail(401, "请先登录");
            }
            return id;
        }

        /** The caller's user record; fails with 401 like {@link #userId()}. */
        public JsonObject user() {
            return mStore.user(userId());
        }

        /** Fields of a multipart/form-data body by name. */
        public Map<String, byte[]> multipart() {
            String type = String.valueOf(header("Content-Type"));
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
            Map<String, byte[]> parts = new HashMap<>();
            for (String part : new String(mBody, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher m = NAME.matcher(head < 0 ? "" : part.substring(0, head));
                if (m.find()) {
                    // The part ends with the CRLF before the next boundary.
                    parts.put(m.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            return parts;
        }
    }
}
