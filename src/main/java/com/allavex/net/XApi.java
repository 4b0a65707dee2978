/*
 * Central network setup: a NetProvider is registered once, then get builds and caches one Retrofit
 * per base URL. Each has an OkHttpClient whose timeouts, cookies, HTTPS setup and interceptors
 * come from that provider. getScheduler moves work to an io thread and results to the main thread.
 * getApiTransformer turns empty or failed models into NetError.
 */
package com.allavex.net;

import com.allavex.net.log.XLog;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Static network facade: one Retrofit (with its OkHttpClient) per base URL, built from the
 * registered NetProvider, plus the shared Rx transformers.
 */
public class XApi {

    /**
     * Read only when a Retrofit is first built for a URL, so a provider registered later leaves
     * cached ones unchanged.
     */
    private static NetProvider sProvider;
    /**
     * Keyed by the exact base URL string, so two spellings of one host get two clients.
     */
    private static final Map<String, Retrofit> sRetrofits = new HashMap<>();

    public static void registerProvider(NetProvider provider) {
        sProvider = provider;
    }

    public static NetProvider getCommonProvider() {
        return sProvider;
    }

    public static <S> S get(String baseUrl, Class<S> service) {
        return getRetrofit(baseUrl).create(service);
    }

    /**
     * Synchronized so two first calls for one URL build a single Retrofit and the HashMap is never
     * changed concurrently.
     */
    private static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = sRetrofits.get(baseUrl);
        if (retrofit == null) {
            if (sProvider == null) {
                throw new IllegalStateException("XApi: no NetProvider registered");
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient(sProvider))
                    .addConverterFactory(sProvider.configConverterFactory())
                    // Synchronous adapter: exceptions thrown by interceptors reach onError.
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            sRetrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private static OkHttpClient buildClient(NetProvider provider) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS)
                .readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
        CookieJar cookieJar = provider.configCookie();
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        provider.configHttps(builder);
        final RequestHandler handler = provider.configHandler();
        if (handler != null) {
            // Added first, so onBeforeRequest sees the request before later interceptors change it
            // and onAfterRequest gets the response after they return; a null from onAfterRequest
            // keeps the original response.
            builder.addInterceptor(chain -> {
                Request request = handler.onBeforeRequest(chain.request(), chain);
                Response response = chain.proceed(request);
                Response after = handler.onAfterRequest(response, chain);
                return after != null ? after : response;
            });
        }
        Interceptor[] interceptors = provider.configInterceptors();
        if (interceptors != null) {
            // Provider interceptors run after the handler, in array order.
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        if (provider.configLogEnable()) {
            // Added last, so it logs the URL as changed by all earlier interceptors and the code
            // before they post-process the response.
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                Response response = chain.proceed(request);
                XLog.d("XApi", "%s %s -> %d", request.method(), request.url(), response.code());
                return response;
            });
        }
        return builder.build();
    }

    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns empty, unauthorized and business-failure models into a NetError.
     */
    public static <T extends IModel> FlowableTransformer<T, T> getApiTransformer() {
        // Checks run in order: the null test comes first because the others call into the model,
        // and a model that is both an auth and a business error becomes AuthError.
        return upstream -> upstream.flatMap(model -> {
            if (model == null || model.isNull()) {
                return Flowable.<T>error(new NetError(errorMsg(model), NetError.NoDataError));
            } else if (model.isAuthError()) {
                return Flowable.<T>error(new NetError(errorMsg(model), NetError.AuthError));
            } else if (model.isBizError()) {
                return Flowable.<T>error(new NetError(errorMsg(model), NetError.BusinessError));
            }
            return Flowable.just(model);
        });
    }

    // LwBaseBean keeps the server text in message, not in getErrorMsg().
    private static String errorMsg(IModel model) {
        if (model == null) {
            return null;
        }
        String msg = model.getErrorMsg();
        // A non-null getErrorMsg wins; the fallback applies only to LwBaseBean models, so other
        // models with no error text give null.
        return msg == null && model instanceof LwBaseBean ? ((LwBaseBean) model).getMessage() : msg;
    }
}
