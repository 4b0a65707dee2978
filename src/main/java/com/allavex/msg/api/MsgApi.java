package com.allavex.msg.api;

import com.allavex.main.entity.GenericPageBean;
import com.allavex.msg.entity.GuildInviteRespBean;
import com.allavex.msg.entity.MsgCenterBean;
import com.allavex.msg.entity.MsgPageBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 消息api
 */
public interface MsgApi {

    /**
     * 获取消息列表
     * @return 消息列表
     */
    @GET("/api/message/messageCenter")
    Flowable<List<MsgCenterBean>> getMsgCountList();

    /**
     * 获取通知类消息
     * @return 通知类消息列表
     */
    @GET("/api/message/inform/page")
    Flowable<GenericPageBean<MsgPageBean>> getInformList(@Query("current") int current, @Query("size") int size);

    /**
     * 获取账户变动类消息
     * @return 账户变动类消息列表
     */
    @GET("/api/message/accountChange/page")
    Flowable<GenericPageBean<MsgPageBean>> getAccountChangeList(@Query("current") int current, @Query("size") int size);

    /**
     * 获取公会邀请消息的详情
     * @param messageId 消息id
     * @return 邀请消息详情
     */
    @GET("/api/message/inform/invite")
    Flowable<GuildInviteRespBean> getInviteDetail(@Query("messageId") long messageId);
}
