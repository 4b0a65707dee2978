/*
 * Declares Retrofit endpoints that list catalog categories and page through goods by category or
 * by the new, popular and guess-you-like listings.
 */
package com.allavex.market.api;

import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.entity.CategoryBean;
import com.allavex.market.entity.GoodsBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryApi {

    /**
     * Sends no paging parameters, even though the response is a page bean.
     */
    @GET("/api/catalog/page")
    Flowable<GenericPageBean<CategoryBean>> getCategories();

    /**
     * Every goods listing pages with current and size and sorts by the field names given in ascs
     * or descs. Retrofit leaves out a query parameter whose value is null, so a caller can pass
     * null for the direction it does not use.
     */
    @GET("/api/catalog/catalogSpu")
    Flowable<GenericPageBean<GoodsBean>> getGoodsByCategory(@Query("catalogId") int categoryId, @Query("current") int currentPage
            , @Query("size") int pageSize, @Query("ascs") String sortCondition, @Query("descs") String sortDescCondition);

    //新品
    @GET("api/catalog/newProduct")
    Flowable<GenericPageBean<GoodsBean>> getNewGoods(@Query("current") int currentPage, @Query("size") int pageSize
            , @Query("ascs") String sortCondition, @Query("descs") String sortDescCondition);

    //人气推荐
    @GET("/api/catalog/hotSale")
    Flowable<GenericPageBean<GoodsBean>> getHotGoods(@Query("current") int currentPage, @Query("size") int pageSize
            , @Query("ascs") String sortCondition, @Query("descs") String sortDescCondition);

    //猜你喜欢
    @GET("/api/catalog/guessLike")
    Flowable<GenericPageBean<GoodsBean>> getLikeGoods(@Query("current") int currentPage, @Query("size") int pageSize
            , @Query("ascs") String sortCondition, @Query("descs") String sortDescCondition);
}
