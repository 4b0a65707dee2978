/*
 * Declares Retrofit endpoints for goods: keyword search, detail and specification lookups by
 * spuId, SKU lookup by attribute and size IDs, the paged agent list, the agency toggle and adding
 * to the cart.
 */
package com.allavex.market.api;

import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.entity.AgentBean;
import com.allavex.market.entity.AgentReqBean;
import com.allavex.market.entity.CartReqBean;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.entity.GoodsDetailBean;
import com.allavex.market.entity.GoodsSpecListBean;
import com.allavex.market.entity.ResultBean;
import com.allavex.market.entity.SkuBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paged calls use the current and size query parameters, and single-item calls pass IDs as query
 * parameters, while agentOrNot and add2Cart send request bodies.
 */
public interface GoodsApi {
    //搜索商品
    @GET("/api/spu/search")
    Flowable<GenericPageBean<GoodsBean>> searchGoods(@Query("spuName") String condition, @Query("current") int page, @Query("size") int size);

    //获取商品详情
    @GET("/api/spu/details")
    Flowable<GoodsDetailBean> getGoodsDetail(@Query("spuId") long spuId);

    //获取商品SKU
    @GET("/api/spu/findSku")
    Flowable<SkuBean> getSku(@Query("attrId") long attrId, @Query("sizeId") long sizeId);

    //分销列表 (the agented goods as list rows)
    @GET("/api/agentRel/page")
    Flowable<GenericPageBean<GoodsBean>> getAgentGoods(@Query("current") int current, @Query("size") int size);

    /**
     * 获取商品规格列表
     *
     * @param goodsId 商品ID
     * @return 规格列表
     */
    @GET("/api/spu/showbuy")
    Flowable<GoodsSpecListBean> getSpecList(@Query("spuId") long goodsId);

    /**
     * 是否参与分销
     *
     * @return 是否参与
     */
    @POST("/api/spu/agentRel")
    Flowable<AgentBean> agentOrNot(@Body AgentReqBean agentReqBean);

    /**
     * Posts the same request body to the same path and returns the same type as CartApi.add2Cart.
     */
    @POST("/api/cart")
    Flowable<ResultBean> add2Cart(@Body CartReqBean request);
}
