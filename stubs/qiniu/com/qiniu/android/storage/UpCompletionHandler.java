// Stand-in for the Qiniu upload SDK: uploads to the replacement server's storage (host from system property qiniu.upHost).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    /** response is the server's JSON body, or null when there is none. */
    void complete(String key, ResponseInfo info, JSONObject response);
}
