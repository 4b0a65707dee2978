/*
 * Declares Retrofit endpoints for user data: a brief profile, guild invitations, a user's paged
 * agent list and the wallet.
 */
package com.allavex.market.api;

import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.entity.InviteToGuildReqBean;
import com.allavex.market.entity.ResultBean;
import com.allavex.market.entity.UserAgentBean;
import com.allavex.market.entity.UserBriefInfoBean;
import com.allavex.market.entity.WalletBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    @GET("/api/user/briefInfo")
    Flowable<UserBriefInfoBean> getUserBriefInfo(@Query("userId") long userId);

    /**
     * Sends the invitation details as the request body and returns a generic result bean.
     */
    @POST("/api/user/unionInvite")
    Flowable<ResultBean> inviteToGuild(@Body InviteToGuildReqBean request);

    @GET("/api/user/agent/page")
    Flowable<GenericPageBean<UserAgentBean>> getUserAgentList(@Query("userId") long userId, @Query("current") int currentPage, @Query("size") int pageSize);

    /**
     * Takes no user ID, unlike the other lookups here.
     */
    @GET("/api/wallet")
    Flowable<WalletBean> getWallet();
}
