package com.allavex.net.exception;

/**
 * Thrown when the network is not available.
 */
public class NoNetException extends RuntimeException {

    public NoNetException() {
        super("请检查您的网络连接");
    }
}
