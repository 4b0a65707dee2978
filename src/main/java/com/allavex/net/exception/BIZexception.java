package com.allavex.net.exception;

/**
 * Business failure reported by the server; the message is the server text.
 */
public class BIZexception extends RuntimeException {

    public BIZexception(String message) {
        super(message);
    }
}
