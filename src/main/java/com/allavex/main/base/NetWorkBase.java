/*
 * Configures the shared HTTP client and builds API service instances. initNetConf registers one
 * provider with XApi that supplies the interceptors, a disk cache, request and response hooks, a
 * Gson converter and timeouts. getService then returns an implementation of a service interface,
 * such as BaseServiceApi, bound to BASE_URL. Each outgoing request is rejected when offline;
 * otherwise it gets an Authorization header built from the current user token.
 */
package com.allavex.main.base;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.allavex.main.LwNetWorkInterceptor;
import com.allavex.main.NetworkException;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.net.Interceptor.NetWorkInterceptor;
import com.allavex.net.NetError;
import com.allavex.net.NetProvider;
import com.allavex.net.RequestHandler;
import com.allavex.net.XApi;
import com.allavex.net.converter.JsonConverterFactory;
import com.allavex.net.exception.NoNetException;
import com.allavex.net.log.XLog;

import java.io.File;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;

/**
 * 描述: 网络请求基类
 */
public class NetWorkBase {

    /** 网络请求域名 */
    public static final String BASE_URL = System.getProperty("agentbear.baseUrl", "https://api-test.example");

    /** 根据Service类，获取Service请求的实现类 */
    public static <T> T getService(Class<T> clazz) {
        // The base address comes from the agentbear.baseUrl system property and falls back to the
        // built-in default.
        return XApi.get(BASE_URL, clazz);
    }

    public static void initNetConf(Context context) {
        XApi.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                return new Interceptor[]{
                        new NetWorkInterceptor(),
                        new LwNetWorkInterceptor()
                };
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {
                // With a null builder there is nothing to configure. Only the response cache is
                // set up here.
                if (builder == null) {
                    return;
                }
                File sdcache = context.getExternalCacheDir();
                File cacheFile;
                // The external cache dir is used when available; getExternalCacheDir returns null
                // when shared storage is unavailable, and the internal cache dir is used then.
                if (sdcache != null) {
                    cacheFile = new File(sdcache, "AgentBearHttpCache");
                } else {
                    cacheFile = new File(context.getCacheDir(), "AgentBearHttpCache");
                }
                // 20 × 1024 × 1024 = 20,971,520 bytes, the most OkHttp's cache keeps on disk.
                int cacheSize = 20 * 1024 * 1024; // 20 MiB
                Cache cache = new Cache(cacheFile, cacheSize);
                builder.cache(cache);
            }

            @Override
            public CookieJar configCookie() {
                return null;
            }

            @Override
            public boolean configLogEnable() {
                return true;
            }

            @Override
            public RequestHandler configHandler() {
                return new RequestHandler() {
                    @Override
                    public Request onBeforeRequest(Request request, Interceptor.Chain chain) {
                        // Fails before any network call when offline, and the message is the text
                        // meant for the user.
                        if (!NetworkUtils.isConnected()) {
                            throw new NetworkException("请检查您的网络连接");
                        }
                        // Every request gets "Authorization: token" followed by the stored token.
                        // Requests are immutable, so the header goes on a rebuilt copy.
                        return request.newBuilder()
                                .addHeader("Authorization", "token " + UserStatusManager.getToken())
                                .build();
                    }

                    @Override
                    public Response onAfterRequest(Response response, Interceptor.Chain chain) {
                        // Connectivity is checked again once the response arrives, so a connection
                        // lost during the call surfaces as NoNetException.
                        if (!NetworkUtils.isConnected()) {
                            throw new NoNetException();
                        }
                        XLog.json(response.toString());
                        return response;
                    }
                };
            }

            @Override
            public Converter.Factory configConverterFactory() {
                return JsonConverterFactory.create(new Gson());
            }

            @Override
            public long configConnectTimeoutMills() {
                // Connect and read timeouts are both 5 seconds.
                return 5 * 1000;
            }

            @Override
            public long configReadTimeoutMills() {
                return 5 * 1000;
            }

            @Override
            public boolean handleError(NetError error) {
                return false;
            }
        });
    }

}
