/*
 * Declares the Retrofit endpoints for a user's delivery addresses, each returning an RxJava
 * Flowable that emits the parsed response body. Create and update send the full AddressReqBean as
 * the request body and get the resulting ReceiverBean back, while delete and set-default answer
 * with only the generic LwBaseBean.
 */
package com.allavex.market.api;

import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.entity.AddressDefaultReqBean;
import com.allavex.market.entity.AddressReqBean;
import com.allavex.market.entity.ReceiverBean;
import com.allavex.net.LwBaseBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Single-address calls identify the record by the addressId query parameter, and the list call
 * pages with the current and size query parameters.
 */
public interface AddressApi {
    //添加收货地址
    @POST("/api/address")
    Flowable<ReceiverBean> addAddress(@Body AddressReqBean address);

    //删除收货地址
    @DELETE("/api/address")
    Flowable<LwBaseBean> deleteAddress(@Query("addressId") long addressId);

    //根据地址ID获取指定的地址
    @GET("/api/address")
    Flowable<ReceiverBean> getAddress(@Query("addressId") long addressId);

    /**
     * @param page  页面数
     * @param limit 每页数量
     * @return 分页的收货地址列表
     */
    @GET("/api/address/page")
    Flowable<GenericPageBean<ReceiverBean>> getAddressList(@Query("current") int page, @Query("size") int limit);

    /**
     * 修改地址
     *
     * @param request 地址信息
     * @return 处理
     */
    @PUT("/api/address")
    Flowable<ReceiverBean> modifyAddress(@Body AddressReqBean request);

    /**
     * 设置默认地址
     *
     * @param request 地址模型
     * @return 处理
     */
    @PUT("/api/address/setDefault")
    Flowable<LwBaseBean> setDefault(@Body AddressDefaultReqBean request);
}
