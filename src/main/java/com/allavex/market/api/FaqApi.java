/*
 * Declares Retrofit endpoints for a shop's question-and-answer list.
 */
package com.allavex.market.api;

import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.entity.FaqBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both methods call the same paged path, and searching only adds the question query parameter to
 * the shopId, current and size filters.
 */
public interface FaqApi {


    //获取问答列表
    @GET("/api/faq/page")
    Flowable<GenericPageBean<FaqBean>> getFaqList(@Query("shopId") long shopId, @Query("current") int currentPage, @Query("size") int pageSize);


    //搜索问答
    @GET("/api/faq/page")
    Flowable<GenericPageBean<FaqBean>> searchFaq(@Query("shopId") long shopId, @Query("question") String question
            , @Query("current") int currentPage, @Query("size") int pageSize);
}
