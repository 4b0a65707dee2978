// Stand-in for the Qiniu upload SDK: uploads to the replacement server's storage (host from system property qiniu.upHost).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Uploads synchronously on the calling thread: POST multipart (token, key, file) to
 * qiniu.upHost + "/qiniu/upload", then reports progress 1.0 (on success) and completion.
 */
public class UploadManager {

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final OkHttpClient mClient;

    public UploadManager(Configuration config) {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(RequestBody.create(OCTET_STREAM, data), key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(RequestBody.create(OCTET_STREAM, file), key, token, handler, options);
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    private void upload(RequestBody file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        // The signal is checked only once, before the request is sent, so a cancel during the
        // upload has no effect here. The Qiniu SDK keeps checking the signal while the upload
        // runs.
        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            handler.complete(key, new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user"), null);
            return;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("key", key)
                .addFormDataPart("file", key, file)
                .build();
        Request request = new Request.Builder()
                .url(System.getProperty("qiniu.upHost") + "/qiniu/upload")
                .post(body)
                .build();
        ResponseInfo info;
        JSONObject json = null;
        try (Response response = mClient.newCall(request).execute()) {
            json = parse(response.body().string());
            String error = response.isSuccessful() ? null
                    : json != null ? json.optString("error", response.message()) : response.message();
            info = new ResponseInfo(response.code(), error);
        } catch (IOException e) {
            info = new ResponseInfo(ResponseInfo.NetworkError, e.toString());
        }
        if (info.isOK() && options != null && options.progressHandler != null) {
            options.progressHandler.progress(key, 1.0);
        }
        handler.complete(key, info, json);
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }
}
