// Replacement backend server (a stand-in for the app's backend) for the app's tests and runs: in-memory state.
package com.allavex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

/**
 * The server's state: tables of JSON records (seeded from seed.json, one top-level array per table),
 * sessions, sent codes, upload tokens and stored files. Requests run holding this object's lock.
 * Seed strings "now+2d", "now-3h", "now+30m" become epoch ms; "/files/name.png" becomes the served
 * URL of a placeholder image generated for it.
 */
public class Store {
    private static final Pattern TIME = Pattern.compile("now([+-]\\d+)([dhm])");
    public final Map<String, Long> sessions = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Set<String> uploadTokens = new HashSet<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonObject>> mTables = new HashMap<>();
    private final String mBaseUrl;
    private final long mStart = System.currentTimeMillis();
    // Seed ids stay below this.
    private long mNextId = 100000;

    Store(String baseUrl, Reader seed) {
        mBaseUrl = baseUrl;
        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(seed).getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    table(e.getKey()).add(resolve(row).getAsJsonObject());
                }
            }
        }
    }

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(resolve(x)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), resolve(x.getValue())));
            return o;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
            return e;
        }
        String s = e.getAsString();
        Matcher m = TIME.matcher(s);
        if (m.matches()) {
            long unit = m.group(2).equals("d") ? 86400000L : m.group(2).equals("h") ? 3600000L : 60000L;
            return new JsonPrimitive(mStart + Long.parseLong(m.group(1)) * unit);
        }
        return s.startsWith("/files/") ? new JsonPrimitive(placeholderUrl(s.substring(7))) : e;
    }

    /** URL of a stored file; a solid-colour placeholder image is made for it when there is none. */
    public String placeholderUrl(String key) {
        if (!files.containsKey(key)) {
            int size = 96;
            BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[size * size];
            Arrays.fill(pixels, Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
            img.setRGB(0, 0, size, size, pixels, 0, size);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, key.endsWith(".jpg") ? "jpg" : "png", out);
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
            files.put(key, out.toByteArray());
        }
        return fileUrl(key);
    }

    public String fileUrl(String key) {
        return mBaseUrl + "files/" + key;
    }

    public String baseUrl() {
        return mBaseUrl;
    }

    /** A table by name (created empty when missing). */
    public List<JsonObject> table(String name) {
        return mTables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public long nextId() {
        return mNextId++;
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Rows whose field equals the value (numbers compare as numbers). */
    public List<JsonObject> where(String table, String field, Object value) {
        return table(table).stream().filter(o -> is(o, field, value)).collect(Collectors.toList());
    }

    /** The first row whose field equals the value, or null. */
    public JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject user(long userId) {
        return find("users", "userId", userId);
    }

    /** The user with this phone, created on first use. */
    public JsonObject userByPhone(String phone) {
        JsonObject user = find("users", "phone", phone);
        if (user == null) {
            long id = nextId();
            user = insert("users", AgentBearServer.obj("userId", id, "phone", phone, "username", phone,
                    "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                    "headAddress", placeholderUrl("avatar.png"), "gradeLevel", 1, "gradeName", "青铜",
                    "consumeSum", 0.0, "easemobPassword", newToken(), "createTime", System.currentTimeMillis()));
        }
        return user;
    }

    /** Opens a session for the user; returns its new random token. */
    public String newSession(long userId) {
        String token = newToken();
        sessions.put(token, userId);
        return token;
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** True when the code is the last one sent to the phone; a matching code is used up. */
    public boolean checkCode(String phone, String code) {
        boolean ok = code != null && code.equals(codes.get(phone));
        if (ok) {
            codes.remove(phone);
        }
        return ok;
    }

    public static boolean is(JsonObject o, String field, Object value) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonPrimitive()) {
            return value == null && (e == null || e.isJsonNull());
        }
        if (value instanceof Number) {
            return e.getAsJsonPrimitive().isNumber() && e.getAsDouble() == ((Number) value).doubleValue();
        }
        return e.getAsString().equals(String.valueOf(value));
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long lng(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    public static double dbl(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** A copy of the named fields of a record (for answers). */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject copy = new JsonObject();
        for (String f : fields) {
            if (o.has(f)) {
                copy.add(f, o.get(f).deepCopy());
            }
        }
        return copy;
    }
}
