/*
 * Declares the Retrofit endpoints for marketing content in three kinds: info, article and image.
 * Each endpoint returns an RxJava Flowable. Paged lists come in general, shop-scoped, goods-scoped
 * and user-collection variants. Single items are fetched by a kind-specific id, and collecting or
 * forwarding an item is a PUT that carries a MarketingCollectReqBean body. In every paged call the
 * int named page is sent as the size query parameter, so it is the page size while current picks
 * the page.
 */
package com.allavex.find.api;

import com.allavex.find.entity.MarketingBean;
import com.allavex.find.entity.MarketingCollectReqBean;
import com.allavex.find.entity.MarketingCollectRespBean;
import com.allavex.find.entity.MarketingDetailBean;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.net.LwBaseBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface FindApi {

    /**
     * This agent course list is paged like the others but belongs to none of the three content
     * kinds below.
     */
    @GET("/api/marketing/agentCourse/page")
    Flowable<GenericPageBean<MarketingBean>> getAgentCourseList(@Query("current") int current, @Query("size") int page);

    //--------------------产品相关--------------------//
    @GET("/api/marketing/info/page")
    Flowable<GenericPageBean<MarketingBean>> getInfoList(@Query("current") int current, @Query("size") int page);

    @GET("/api/marketing/article/page")
    Flowable<GenericPageBean<MarketingBean>> getArticleList(@Query("current") int current, @Query("size") int page);

    @GET("/api/marketing/img/page")
    Flowable<GenericPageBean<MarketingBean>> getPictureList(@Query("current") int current, @Query("size") int page);

    //--------------------店铺相关--------------------//
    @GET("/api/marketing/shop/img/page")
    Flowable<GenericPageBean<MarketingBean>> getShopPictureList(@Query("shopId") long shopId, @Query("current") int current, @Query("size") int page);

    @GET("/api/marketing/shop/article/page")
    Flowable<GenericPageBean<MarketingBean>> getShopArticleList(@Query("shopId") long shopId, @Query("current") int current, @Query("size") int page);

    /**
     * The goods-scoped lists are filtered by a shopId query value, the same key the shop lists
     * use, not by a goods id.
     */
    @GET("/api/marketing/goods/img/page")
    Flowable<GenericPageBean<MarketingBean>> getGoodsPictureList(@Query("shopId") long shopId, @Query("current") int current, @Query("size") int page);

    @GET("/api/marketing/goods/article/page")
    Flowable<GenericPageBean<MarketingBean>> getGoodsArticleList(@Query("shopId") long shopId, @Query("current") int current, @Query("size") int page);

    //-----获取产品信息详情-----/
    @GET("/api/marketing/info")
    Flowable<MarketingDetailBean> getInfoDetail(@Query("informationId") long informationId);

    /**
     * Each detail lookup sends its own query key (informationId, saleArticleId or saleImageId),
     * yet all three parse into MarketingDetailBean, whose only item id field is saleImageId.
     */
    @GET("/api/marketing/article")
    Flowable<MarketingDetailBean> getArticleDetail(@Query("saleArticleId") long saleArticleId);

    @GET("/api/marketing/img")
    Flowable<MarketingDetailBean> getPictureDetail(@Query("saleImageId") long saleImageId);


    /**
     * Collecting answers with a MarketingCollectRespBean, while the forward calls below reuse the
     * same request body but answer with only the base LwBaseBean.
     */
    @PUT("/api/marketing/info/collect")
    Flowable<MarketingCollectRespBean> collectInfo(@Body MarketingCollectReqBean collectReqBean);

    @PUT("/api/marketing/article/collect")
    Flowable<MarketingCollectRespBean> collectArticle(@Body MarketingCollectReqBean collectReqBean);

    @PUT("/api/marketing/img/collect")
    Flowable<MarketingCollectRespBean> collectPicture(@Body MarketingCollectReqBean collectReqBean);


    /**
     * Forwarding reuses the collect request body type, so the same bean built for collecting an
     * item can be sent here.
     */
    @PUT("/api/marketing/info/forward")
    Flowable<LwBaseBean> forwardInfo(@Body MarketingCollectReqBean collectReqBean);

    @PUT("/api/marketing/article/forward")
    Flowable<LwBaseBean> forwardArticle(@Body MarketingCollectReqBean collectReqBean);

    @PUT("/api/marketing/img/forward")
    Flowable<LwBaseBean> forwardPicture(@Body MarketingCollectReqBean collectReqBean);

    //--------------------用户收藏列表--------------------//

    @GET("/api/marketing/collect/info/page")
    Flowable<GenericPageBean<MarketingBean>> getInfoCollectionList(@Query("current") int current, @Query("size") int page);

    /**
     * These collection lists send no user or owner id in the query, only the paging values.
     */
    @GET("/api/marketing/collect/article/page")
    Flowable<GenericPageBean<MarketingBean>> getArticleCollectionList(@Query("current") int current, @Query("size") int page);

    @GET("/api/marketing/collect/img/page")
    Flowable<GenericPageBean<MarketingBean>> getPictureCollectionList(@Query("current") int current, @Query("size") int page);
}
