/*
 * Declares Retrofit endpoints for the home page.
 */
package com.allavex.market.api;

import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.entity.IndexBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IndexApi {

    /**
     * Fetches the home page content in one unpaged call.
     */
    @GET("/api/homepage")
    Flowable<IndexBean> getIndexData();

    /**
     * Pages through the home page goods with current and size.
     */
    @GET("/api/homepage/commodity")
    Flowable<GenericPageBean<GoodsBean>> getGoodsList(@Query("current") int currentPage, @Query("size") int pageSize);
}
