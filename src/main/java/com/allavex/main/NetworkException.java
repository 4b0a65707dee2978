/*
 * Unchecked exception with a message, thrown by NetWorkBase's request handler when the device is
 * offline.
 */
package com.allavex.main;

public class NetworkException extends RuntimeException {
    private String msg;

    public NetworkException(String message) {
        super(message);
    }
}
