/*
 * Watches every response that passes through the OkHttp chain for the unauthorized status.
 */
package com.allavex.main;

import com.allavex.main.event.NetUnauthorizedEvent;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.rxbus.RxBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * On HTTP 401 clears the session and posts NetUnauthorizedEvent; the response is returned as is.
 */
public class LwNetWorkInterceptor implements Interceptor {

    private static final int CODE_UNAUTHORIZED = 401;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == CODE_UNAUTHORIZED) {
            // Logout runs before the event is posted, so subscribers reacting to it already see
            // the user logged out.
            UserStatusManager.loginOut();
            RxBus.getInstance().post(new NetUnauthorizedEvent());
        }
        return response;
    }
}
