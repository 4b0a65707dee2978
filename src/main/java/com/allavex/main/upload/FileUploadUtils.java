/*
 * Uploads data by first asking the service for an upload token, then passing the bytes, File or
 * path to the upload strategy together with the link address and token from that reply. The token
 * request goes through the project's scheduler and API transformers before flatMap starts the
 * upload, so the strategy only runs once a token bean has been emitted.
 */
package com.allavex.main.upload;

import android.annotation.SuppressLint;

import com.allavex.main.BaseServiceApi;
import com.allavex.main.base.NetWorkBase;
import com.allavex.net.XApi;

import io.reactivex.Flowable;

import java.io.File;

public class FileUploadUtils {

	private BaseServiceApi serviceApi;
	private BaseUploadStategy uploadStategy;
	/**
	 * Being volatile lets the double-checked lazy initialisation in getInstance hand a fully built
	 * instance to other threads.
	 */
	private static volatile FileUploadUtils instance;

	public static FileUploadUtils getInstance(){
		if(instance == null){
			synchronized (FileUploadUtils.class) {
				if(instance == null) {
					instance = new FileUploadUtils();
				}
			}
		}
		return instance;
	}

	private FileUploadUtils(){
		serviceApi = NetWorkBase.getService(BaseServiceApi.class);
		// One strategy instance is shared by every upload made through this singleton.
		uploadStategy = new QiniuUploadStategy();
	}

	//若上传失败，OnError,发送返回的错误信息
	@SuppressLint("CheckResult")
	public Flowable<UploadFileBean> uploadFile(final byte[] data, final String key) {
		return serviceApi.getQiniuToken().compose(XApi.getScheduler()).compose(XApi.getApiTransformer())
				.compose(flowable-> flowable.flatMap(getTokenBean ->
						uploadStategy.uploadFile(data, key, getTokenBean.getLinkAddress(), getTokenBean.getToken())));

	}

	@SuppressLint("CheckResult")
	public Flowable<UploadFileBean> uploadFile(final File file, final String key) {
		return  serviceApi.getQiniuToken().compose(XApi.getScheduler()).compose(XApi.getApiTransformer())
				.compose(flowable -> flowable.flatMap(getTokenBean ->
						uploadStategy.uploadFile(file, key, getTokenBean.getLinkAddress(), getTokenBean.getToken())));
	}

	@SuppressLint("CheckResult")
	public Flowable<UploadFileBean> uploadFile(final String filePath, final String key) {
		return  serviceApi.getQiniuToken().compose(XApi.getScheduler()).compose(XApi.getApiTransformer())
				.compose(flowable -> flowable.flatMap(getTokenBean -> {
					return uploadStategy.uploadFile(filePath, key, getTokenBean.getLinkAddress(), getTokenBean.getToken());

				}));
	}




}
