// Stand-in for the Qiniu upload SDK: uploads to the replacement server's storage (host from system property qiniu.upHost).
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    boolean isCancelled();
}
