/*
 * Checks how network responses reach callers through services that NetWorkBase builds against the
 * test server AppTest supplies. The first test sends the code request twice. Through XApi's
 * transformer, a successful envelope arrives as its bean and the server keeps a six-digit code;
 * with an empty phone, the failure arrives as a BIZexception carrying the server's message. The
 * second test saves a token the server does not know and expects exactly one error, one
 * NetUnauthorizedEvent on RxBus, and a logged-out state.
 */
package com.allavex.net;

import com.allavex.AppTest;
import com.allavex.main.BaseServiceApi;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.event.NetUnauthorizedEvent;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.net.exception.BIZexception;
import com.allavex.rxbus.RxBus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NetErrorsTest extends AppTest {

    /** The code request as the user module declares it. */
    interface CodeApi {
        @GET("/api/customer/sendCode")
        Flowable<LwBaseBean> sendCode(@Query("phone") String phone);
    }

    @Test
    public void envelopeUnwrapsSuccessAndTurnsBusinessFailureIntoTheServerText() {
        CodeApi api = NetWorkBase.getService(CodeApi.class);
        List<Object> answers = new ArrayList<>();
        // Values and errors go into the same list in arrival order, so index 0 is this call's
        // outcome and index 1 the next call's. The asserts right after subscribe rely on each call
        // having finished by then.
        api.sendCode("13900000002").compose(XApi.getApiTransformer()).subscribe(answers::add, answers::add);
        assertEquals("ok", ((LwBaseBean) answers.get(0)).getMessage());
        assertTrue(server().lastCode("13900000002").matches("\\d{6}"));

        api.sendCode("").subscribe(answers::add, answers::add);
        assertTrue(answers.get(1) instanceof BIZexception);
        assertEquals("请输入手机号", ((Throwable) answers.get(1)).getMessage());
    }

    @Test
    public void unknownTokenClearsTheSessionAndPostsUnauthorized() {
        UserStatusManager.saveToken("no-such-token");
        Object owner = new Object();
        List<Object> events = new ArrayList<>();
        // The listener is registered before the request so an event posted while it fails is
        // caught. The owner is unregistered right after the request so the subscription does not
        // outlive the test.
        RxBus.getInstance().register(owner).ofType(NetUnauthorizedEvent.class).subscribe(events::add);
        List<Throwable> errors = new ArrayList<>();
        NetWorkBase.getService(BaseServiceApi.class).getQiniuToken().subscribe(t -> { }, errors::add);
        RxBus.getInstance().unregister(owner);
        assertEquals(1, errors.size());
        assertEquals(1, events.size());
        assertFalse(UserStatusManager.isLogin());
    }
}
