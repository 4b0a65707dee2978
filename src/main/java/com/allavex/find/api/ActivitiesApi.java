/*
 * Declares the Retrofit endpoints for activities. Each endpoint returns an RxJava Flowable that
 * emits the parsed response. There are three kinds of call (a paged list, a detail lookup by id
 * and an apply request), and each comes in a personal and a union variant.
 */
package com.allavex.find.api;

import com.allavex.find.entity.ActBean;
import com.allavex.find.entity.ActDetailBean;
import com.allavex.find.entity.ApplyActReqBean;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.main.entity.ResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ActivitiesApi {

    /**
     * The second argument is sent as the size query parameter even though it is named page, so
     * callers pass the page size there while current selects which page.
     */
    @GET("/api/activity/personal/page")
    Flowable<GenericPageBean<ActBean>> getPersonalActivitiesList(@Query("current") int current, @Query("size") int page);

    @GET("/api/activity/union/page")
    Flowable<GenericPageBean<ActBean>> getGuildActivitiesList(@Query("current") int current, @Query("size") int page);

    @GET("/api/activity/personal")
    Flowable<ActDetailBean> getPersonalActDetail(@Query("personalActivityId") long personalActivityId);

    @GET("/api/activity/union")
    Flowable<ActDetailBean> getGuildActDetail(@Query("unionActivityId") long unionActivityId);

    /**
     * Both apply calls post the same ApplyActReqBean as the request body, which holds both a union
     * and a personal activity id.
     */
    @POST("/api/activity/personal/apply")
    Flowable<ResultBean> applyPersonalAct(@Body ApplyActReqBean request);

    @POST("/api/activity/union/apply")
    Flowable<ResultBean> applyGuildAct(@Body ApplyActReqBean request);
}
