/*
 * Performs uploads with the Qiniu SDK's UploadManager by wrapping each callback-based put call in
 * a Flowable. Each overload first fills a result bean with the key and the public URL. It emits
 * that bean on every progress callback, then completes on success or signals an error on failure.
 * init, called from the constructor, builds the manager once, and all three overloads share it and
 * poll the same cancellation flag.
 */
package com.allavex.main.upload;

import android.util.Log;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONObject;

public class QiniuUploadStategy implements BaseUploadStategy {
	//UploadManager可以复用

	private UploadManager uploadManager;
	/**
	 * Every upload's cancellation signal reads this one field, so a single value applies to all
	 * uploads from this instance at once. It is volatile so that a write on one thread is seen by
	 * reads on another.
	 */
	private volatile boolean isCancelled = false;

	public QiniuUploadStategy() {
		init();
	}

	public void init() {
		//构建七牛上传的UploadManager实例
		Configuration config = new Configuration.Builder()
				.connectTimeout(10)           // 链接超时
				.zone(AutoZone.autoZone)//自动设置上传服务器地址
				.useHttps(true)               // 是否使用https上传域名
				.responseTimeout(60)          // 服务器响应超时
				.build();
		uploadManager = new UploadManager(config);
	}


	/**
	 * put以UpCompletionHandler类型的回调来获得上传完成后的结果，其中complete方法有三个参数，
	 * 其中第一个参数为key，第二个参数是响应信息（ResponseInfo），第三个参数是响应的主体数据，以JSON表示。
	 */
	@Override
	public Flowable<UploadFileBean> uploadFile(final byte[] data, final String key, final String linkAddress, final String token) {
		// The URL is the link address with the key appended and nothing in between; for example,
		// prefix "L/" and key "a.png" give "L/a.png", so the prefix must carry its own trailing
		// separator.
		final UploadFileBean fileBean = new UploadFileBean();
		fileBean.setKey(key);
		fileBean.setFileUrl(linkAddress + key);
		// LATEST keeps only the newest undelivered progress item when the main thread falls
		// behind. put is called on an io thread, and every signal reaches subscribers on the main
		// thread.
		return Flowable.create((FlowableEmitter<UploadFileBean> e) -> {
					uploadManager.put(data, key, token, (s, responseInfo, jsonObject) -> {
						if (responseInfo.isOK()) {
							// Success ends with onComplete and no further item, so the bean's
							// final state is the one from the last progress callback.
							e.onComplete();
						} else {
							// The error message is the response body's string form, or the text
							// "null" when the SDK passes no JSON body.
							e.onError(new Throwable("" + jsonObject));
						}
						Log.i("qiniu", s + ",\r\n " + responseInfo + ",\r\n " + jsonObject);
					}, new UploadOptions(null, null, false, new UpProgressHandler() {
						@Override
						public void progress(String key, double percent) {
							//不需要外面使用，就使用回调直接返回
							fileBean.setPercent((int) percent);
							// The percent is truncated to an int, and the same bean is changed and
							// emitted again each time, so a subscriber holding an earlier item
							// sees it change.
							e.onNext(fileBean);
						}
					}, new UpCancellationSignal() {
						@Override
						public boolean isCancelled() {
							return isCancelled;
						}
					}));

				}, BackpressureStrategy.LATEST
		).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}


	/**
	 * Follows the same flow as the byte overload, but reads from a File and also logs each raw
	 * progress value.
	 */
	@Override
	public Flowable<UploadFileBean> uploadFile(final File file, final String key, final String linkAddress, final String token) {
		final UploadFileBean fileBean = new UploadFileBean();
		fileBean.setKey(key);
		fileBean.setFileUrl(linkAddress + key);
		return Flowable.create(new FlowableOnSubscribe<UploadFileBean>() {
			@Override
			public void subscribe(FlowableEmitter<UploadFileBean> e) throws Exception {
				uploadManager.put(file, key, token, new UpCompletionHandler() {
					@Override
					public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
						if (responseInfo.isOK()) {
							e.onComplete();
						} else {
							e.onError(new Throwable("" + jsonObject));
						}
						Log.i("qiniu", s + ",\r\n " + responseInfo + ",\r\n " + jsonObject);
					}
				}, new UploadOptions(null, null, false, new UpProgressHandler() {
					@Override
					public void progress(String key, double percent) {
						Log.i("qiniu", "progress: " + percent);
						fileBean.setPercent((int) percent);
						e.onNext(fileBean);
					}
				}, new UpCancellationSignal() {
					@Override
					public boolean isCancelled() {
						return isCancelled;
					}
				}));
			}
		}, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Follows the same flow again, with the SDK opening the file at the given path.
	 */
	@Override
	public Flowable<UploadFileBean> uploadFile(final String filePath, final String key, final String linkAddress, final String token) {
		final UploadFileBean fileBean = new UploadFileBean();
		fileBean.setKey(key);
		fileBean.setFileUrl(linkAddress + key);
		return Flowable.create(new FlowableOnSubscribe<UploadFileBean>() {
			@Override
			public void subscribe(FlowableEmitter<UploadFileBean> e) throws Exception {
				uploadManager.put(filePath, key, token, new UpCompletionHandler() {
					@Override
					public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
						if (responseInfo.isOK()) {
							e.onComplete();
						} else {
							e.onError(new Throwable("" + jsonObject));
						}
						Log.i("qiniu", s + ",\r\n " + responseInfo + ",\r\n " + jsonObject);
					}
				}, new UploadOptions(null, null, false, new UpProgressHandler() {
					@Override
					public void progress(String key, double percent) {
						fileBean.setPercent((int) percent);
						e.onNext(fileBean);
					}
				}, new UpCancellationSignal() {
					@Override
					public boolean isCancelled() {
						return isCancelled;
					}
				}));
			}
		}, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}


}
