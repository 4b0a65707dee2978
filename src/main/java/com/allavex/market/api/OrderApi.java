/*
 * Declares Retrofit endpoints to place, repeat, list, search, view, delete and cancel orders, each
 * returning a Flowable of the parsed response.
 */
package com.allavex.market.api;

import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.entity.CartReqBean;
import com.allavex.market.entity.OrderBean;
import com.allavex.market.entity.OrderReqBean;
import com.allavex.market.entity.OrderRespBean;
import com.allavex.market.entity.OrdersPostReqBean;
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
 * The two postOrder overloads differ only in their body type: an OrdersPostReqBean goes to the
 * order endpoint and a CartReqBean goes to the buy-now endpoint. The list and search calls share
 * the paged path and differ in the filter they send. deleteOrder sends one orderIds parameter per
 * list element, and cancelOrder is a PUT on the order path.
 */
public interface OrderApi {
    //发起订单
    @POST("/api/order")
    Flowable<OrderRespBean> postOrder(@Body OrdersPostReqBean orders);

    //立即购买
    @POST("/api/order/atOnce")
    Flowable<OrderRespBean> postOrder(@Body CartReqBean orders);

    //再来一单
    @POST("/api/order/buyAgain")
    Flowable<OrderRespBean> orderAgain(@Body OrderReqBean orderReqBean);

    //获取订单列表
    @GET("api/order/page")
    Flowable<GenericPageBean<OrderBean>> getOrderList(@Query("current") int currentPage, @Query("size") int pageSize, @Query("orderStatus") String type);

    //获取订单详情
    @GET("/api/order")
    Flowable<OrderBean> getOrderDetails(@Query("orderId") long orderId);

    //搜索订单
    @GET("api/order/page")
    Flowable<GenericPageBean<OrderBean>> search(@Query("current") int currentPage, @Query("size") int pageSize
            , @Query("searchCondition") String searchCondition);

    //删除订单
    @DELETE("/api/order")
    Flowable<ResultBean> deleteOrder(@Query("orderIds") List<Long> orderIds);

    //取消订单
    @PUT("/api/order")
    Flowable<ResultBean> cancelOrder(@Body OrderReqBean orderIds);
}
