package com.allavex.net;

public class NetError extends Exception {

    public static final int ParseError = 0;
    public static final int NoConnectError = 1;
    public static final int AuthError = 2;
    public static final int NoDataError = 3;
    public static final int OtherError = 5;
    public static final int BusinessError = 400;

    /**
     * Both constructors overwrite this default.
     */
    private int type = NoConnectError;
    private Throwable exception;

    public NetError(Throwable throwable, int errorType) {
        exception = throwable;
        type = errorType;
    }

    public NetError(String msg, int errorType) {
        super(msg);
        type = errorType;
    }

    /**
     * Prefers the wrapped throwable's message. A NetError built from a String returns that string.
     */
    @Override
    public String getMessage() {
        return exception != null ? exception.getMessage() : super.getMessage();
    }

    public int getType() {
        return type;
    }
}
