/*
 * Declares the Retrofit endpoints for the shopping cart to add items, delete them, change
 * quantities and page through the cart, each as a Flowable of the parsed response.
 */
package com.allavex.market.api;

import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.entity.CartBean;
import com.allavex.market.entity.CartNumReqBean;
import com.allavex.market.entity.CartReqBean;
import com.allavex.market.entity.ResultBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * For deleteFromCart, Retrofit adds one cartIds query parameter per list element, so several items
 * are removed in one request.
 */
public interface CartApi {

    //添加到购物车
    @POST("/api/cart")
    Flowable<ResultBean> add2Cart(@Body CartReqBean reqBean);

    //删除购物车
    @DELETE("/api/cart")
    Flowable<ResultBean> deleteFromCart(@Query("cartIds") List<Long> cartIds);

    //修改购物车数量
    @PUT("/api/cart")
    Flowable<ResultBean> modifyNums(@Body CartNumReqBean reqBean);

    //获取购物车列表
    @GET("/api/cart/page")
    Flowable<GenericPageBean<CartBean>> getCartList(@Query("current") int currentPage, @Query("size") int pageSize);
}
