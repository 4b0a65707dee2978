package com.allavex.main;

import com.allavex.main.entity.QiniuTokenBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;

/**
 * 描述: 服务接口
 */
public interface BaseServiceApi {

    /**
     * 获取七牛上传令牌
     */
    @GET("/api/module/qiniu/token")
    Flowable<QiniuTokenBean> getQiniuToken();

}
