// Stand-in for the Qiniu upload SDK: uploads to the replacement server's storage (host from system property qiniu.upHost).
package com.qiniu.android.http;

/**
 * Outcome of one upload: the HTTP status (or a negative code) and an error text.
 */
public class ResponseInfo {

    public static final int NetworkError = -1;
    public static final int Cancelled = -2;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status=" + statusCode + ", error=" + error + "}";
    }
}
