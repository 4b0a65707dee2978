// Stand-in for the Qiniu upload SDK: uploads to the replacement server's storage (host from system property qiniu.upHost).
package com.qiniu.android.storage;

public interface UpProgressHandler {

    /** percent runs from 0 to 1. */
    void progress(String key, double percent);
}
