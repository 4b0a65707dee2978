package com.allavex.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

public interface NetProvider {

    boolean configLogEnable();

    long configConnectTimeoutMills();

    long configReadTimeoutMills();

    CookieJar configCookie();

    /**
     * Returning true consumes the error, so ApiSubscriber skips onFail.
     */
    boolean handleError(NetError cause);

    Interceptor[] configInterceptors();

    RequestHandler configHandler();

    void configHttps(OkHttpClient.Builder builder);

    Converter.Factory configConverterFactory();
}
