/*
 * Immutable value carrying one result to subscribers of SimpleForResult: all three fields are
 * final and set once in the constructor. data may be null when the started screen returns no
 * Intent.
 */
package com.allavex.util.forresult;

import android.content.Intent;

/**
 * One activity result: request code, result code and data.
 */
public class ActivityResultInfo {
    private final int mRequestCode;
    private final int mResultCode;
    private final Intent mData;

    public ActivityResultInfo(int requestCode, int resultCode, Intent data) {
        mRequestCode = requestCode;
        mResultCode = resultCode;
        mData = data;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public Intent getData() {
        return mData;
    }
}
