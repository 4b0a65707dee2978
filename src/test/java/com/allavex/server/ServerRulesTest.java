package com.allavex.server;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class ServerRulesTest {

    private static JsonObject get(AgentBearServer server, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        try (InputStreamReader in = new InputStreamReader(
                c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8")) {
            JsonObject o = AgentBearServer.GSON.fromJson(in, JsonObject.class);
            o.addProperty("status", c.getResponseCode());
            return o;
        }
    }

    @Test
    public void pagesCountFromOneAndRunEmptyPastTheEnd() throws Exception {
        AgentBearServer server = AgentBearServer.start(0);
        try {
            server.route("GET", "/test/page", r -> AgentBearServer.page(r, Arrays.asList(1, 2, 3, 4, 5)));
            JsonObject last = get(server, "test/page?current=3&size=2").getAsJsonObject("data");
            assertEquals("[5]", last.get("records").toString());
            assertEquals(5, last.get("total").getAsInt());
            assertEquals(3, last.get("pages").getAsInt());
            assertEquals("[]", get(server, "test/page?current=4&size=2").getAsJsonObject("data").get("records").toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void failuresKeepTheEnvelopeAndUnknownUsersGet401() throws Exception {
        AgentBearServer server = AgentBearServer.start(0);
        try {
            JsonObject fail = get(server, "api/customer/sendCode");
            assertEquals(200, fail.get("status").getAsInt());
            assertEquals(500, fail.get("code").getAsInt());
            assertEquals("请输入手机号", fail.get("message").getAsString());
            JsonObject unauthorized = get(server, "api/module/qiniu/token");
            assertEquals(401, unauthorized.get("status").getAsInt());
            assertEquals(401, unauthorized.get("code").getAsInt());
        } finally {
            server.stop();
        }
    }
}
