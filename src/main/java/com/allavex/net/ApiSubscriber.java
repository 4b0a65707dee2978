package com.allavex.net;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.allavex.net.exception.BIZexception;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * Maps any failure to a NetError, offers it to the global provider, and calls onFail only when the
 * provider does not consume it.
 */
public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onNext(T t) {
    }


    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        NetError error;
        // A null throwable reaches neither the provider nor onFail.
        if (e != null) {
            // An existing NetError keeps its type instead of being wrapped again.
            if (e instanceof NetError) {
                error = ((NetError) e);
            } else {
                if (e instanceof UnknownHostException) {
                    error = new NetError(e, NetError.NoConnectError);
                } else if (e instanceof JSONException
                        || e instanceof JsonParseException
                        || e instanceof JsonSyntaxException) {
                    error = new NetError(e, NetError.ParseError);
                } else if (e instanceof BIZexception) {
                    error = new NetError(e, NetError.BusinessError);
                } else {
                    error = new NetError(e, NetError.OtherError);
                }
            }
            // Skipped when useCommonErrorHandler is overridden to return false, or when no
            // provider is registered.
            if (useCommonErrorHandler() && XApi.getCommonProvider() != null && XApi.getCommonProvider().handleError(error)) {
                return;
            }
            onFail(error);
        }
    }

    protected abstract void onFail(NetError error);

    protected boolean useCommonErrorHandler() {
        //走全局error分发处理，核心通过XApi.getCommonProvider注册的实现handleError部分
        return true;
    }

}
