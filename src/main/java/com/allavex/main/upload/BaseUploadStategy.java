/*
 * Uploads bytes, a File or a file path under a storage key, given a URL prefix and an upload
 * token, and returns progress and completion as a Flowable.
 */
package com.allavex.main.upload;

import io.reactivex.Flowable;

import java.io.File;

public interface BaseUploadStategy {

	Flowable<UploadFileBean> uploadFile(byte[] data, String key, String linkAddress, String token);

	Flowable<UploadFileBean> uploadFile(File file, String key, String linkAddress, String token);

	Flowable<UploadFileBean> uploadFile(String filePath, String key, String linkAddress, String token);
}
