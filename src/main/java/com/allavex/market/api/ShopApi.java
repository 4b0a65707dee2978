/*
 * Declares a Retrofit endpoint that fetches a shop's details, paged by current and size.
 */
package com.allavex.market.api;

import com.allavex.market.entity.ShopBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShopApi {
    @GET("/api/shop")
    Flowable<ShopBean> getShopDetails(@Query("shopId") long shopId, @Query("current") int  current, @Query("size") int size);
}
