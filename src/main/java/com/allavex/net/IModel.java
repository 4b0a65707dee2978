package com.allavex.net;

/**
 * Status checks a response bean exposes to the network layer.
 */
public interface IModel {

    boolean isAuthError();

    boolean isNull();

    String getErrorMsg();

    boolean isBizError();

    void setBizError(boolean isBizError);
}
