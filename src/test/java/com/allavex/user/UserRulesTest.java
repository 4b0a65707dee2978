package com.allavex.user;

import com.allavex.server.AgentBearServer;
import com.allavex.server.Store;
import com.allavex.server.UserEndpoints;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.allavex.user.WalletTest.encrypted;
import static com.allavex.user.WalletTest.reward;
import static com.allavex.user.WalletTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The server's rules the user jobs rest on: codes, withdraw limits, password match. */
public class UserRulesTest extends UserTest {

    /** The envelope's message ("ok" on success) of a call with a JSON body of name/value pairs. */
    private static String call(String method, String path, String token, Object... body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path.substring(1)).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "token " + token);
        }
        if (body.length > 0) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(AgentBearServer.obj(body).toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            JsonObject answer = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return Store.str(answer, "message");
        }
    }

    @Test
    public void codesAreCheckedAndUsedUp() throws Exception {
        assertEquals("请输入手机号", call("GET", "/api/customer/sendCode?phone=", null));
        assertEquals("ok", call("GET", "/api/customer/sendCode?phone=13800000401", null));
        String code = server().lastCode("13800000401");
        assertEquals("验证码错误", call("POST", "/api/login/phonelogin", null, "phoneNum", "13800000401", "captcha", "x" + code));
        assertEquals("ok", call("POST", "/api/login/phonelogin", null, "phoneNum", "13800000401", "captcha", code));
        assertEquals("验证码错误", call("POST", "/api/login/phonelogin", null, "phoneNum", "13800000401", "captcha", code));

        String token = server().login("13800000402");
        assertEquals("请先登录", call("GET", "/api/wallet/code", null));
        assertEquals("ok", call("GET", "/api/wallet/code", token));
        code = server().lastCode("13800000402");
        assertEquals("验证码错误", call("PUT", "/api/wallet", token, "alipayAccount", "a@b.c", "alipayUsername", "熊", "code", "1"));
        assertEquals("验证码错误", call("PUT", "/api/wallet/findPs", token, "code", "1", "newPassword", "p", "confirmPassword", "p"));
        assertEquals("ok", call("PUT", "/api/wallet", token, "alipayAccount", "a@b.c", "alipayUsername", "熊", "code", code));
        assertEquals("验证码错误", call("PUT", "/api/wallet/unbind", token, "code", code));

        assertEquals("微信授权已失效，请重新授权", call("POST", "/api/login/phoneBinding", null,
                "jsonKey", "none", "phoneNum", "13800000401", "captcha", code));
    }

    @Test
    public void withdrawLimits() throws Exception {
        String token = server().login("13800000403");
        long id = Store.lng(user("13800000403"), "userId");
        reward(id, 10, "ORDER_REWARD", false);
        reward(id, 50, "UNION_ACTI", true);
        assertEquals("您未绑定支付宝账号", call("POST", "/api/wallet/withdraw", token, "walletPassword", "123456", "withdrawMoney", 1));
        set(id, "alipayAccount", "bear@example.com");
        assertEquals("您未设置交易密码", call("POST", "/api/wallet/withdraw", token, "walletPassword", "123456", "withdrawMoney", 1));
        set(id, "password", encrypted("123456"));
        for (double bad : new double[]{0, -1, 0.001}) {
            assertEquals("提现金额输入错误", call("POST", "/api/wallet/withdraw", token, "walletPassword", "123456", "withdrawMoney", bad));
        }
        // The frozen 50 is not withdrawable.
        assertEquals("超过可提现金额", call("POST", "/api/wallet/withdraw", token, "walletPassword", "123456", "withdrawMoney", 10.01));
        assertEquals("ok", call("POST", "/api/wallet/withdraw", token, "walletPassword", "123456", "withdrawMoney", 10));
        assertEquals(0, Store.dbl(wallet(id), "ableWithdraw"), 0);
        assertEquals(50, Store.dbl(wallet(id), "frost"), 0);
        assertEquals("超过可提现金额", call("POST", "/api/wallet/withdraw", token, "walletPassword", "123456", "withdrawMoney", 0.01));
    }

    @Test
    public void passwordsMatchAsTheAppEncryptsThem() throws Exception {
        String token = server().login("13800000404");
        long id = Store.lng(user("13800000404"), "userId");
        assertEquals("您未设置交易密码", call("PUT", "/api/wallet/updatePs", token,
                "oldPassword", encrypted("111111"), "newPassword", encrypted("222222"), "confirmPassword", encrypted("222222")));
        assertEquals("两次输入的密码不一致", call("PUT", "/api/wallet/setPs", token,
                "password", encrypted("111111"), "confirmPassword", encrypted("111112")));
        assertEquals("ok", call("PUT", "/api/wallet/setPs", token, "password", encrypted("111111"), "confirmPassword", encrypted("111111")));
        assertEquals("交易密码已设置", call("PUT", "/api/wallet/setPs", token,
                "password", encrypted("333333"), "confirmPassword", encrypted("333333")));
        assertEquals("原密码错误", call("PUT", "/api/wallet/updatePs", token,
                "oldPassword", encrypted("111112"), "newPassword", encrypted("222222"), "confirmPassword", encrypted("222222")));
        assertTrue(UserEndpoints.passwordMatches(wallet(id), "111111"));
        assertFalse(UserEndpoints.passwordMatches(wallet(id), "1111110"));

        reward(id, 5, "ORDER_REWARD", false);
        set(id, "alipayAccount", "bear@example.com");
        assertEquals("交易密码错误", call("POST", "/api/wallet/withdraw", token, "walletPassword", "111112", "withdrawMoney", 1));
        assertEquals("ok", call("POST", "/api/wallet/withdraw", token, "walletPassword", "111111", "withdrawMoney", 1));
    }
}
