package com.allavex.market.util.checker;

/**
 * Sees every change a tap or select asks for; the change happens only if the chain proceeds.
 */
public interface Interceptor {

    void intercept(Chain chain);

    interface Chain {
        Stream stream();

        /** Passes the change on to the next interceptor, and after the last one applies it. */
        void proceed(Stream stream);
    }
}
