/*
 * Declares the guild module's HTTP endpoints as a Retrofit interface, and each call returns an
 * RxJava Flowable that emits the parsed response bean. Paged lists (guild, personal, member, apply
 * and activity rankings) take current and size query parameters and come back wrapped in
 * GenericPageBean. Single-record reads return their bean directly. Reads use GET with query
 * parameters. Create and apply use POST, while quitting, notices, join conditions, handling
 * applications, kicking members and avatars use PUT; all of these except quitGuild send a request
 * bean as the body. quitGuild, getUserRankInfo and getGuildCurrentUserInfo send no id at all.
 */
package com.allavex.guild.api;

import com.allavex.guild.entity.ActGuildInfoBean;
import com.allavex.guild.entity.ActPersonalInfoBean;
import com.allavex.guild.entity.GuildActBriefInfoBean;
import com.allavex.guild.entity.GuildApplyReqBean;
import com.allavex.guild.entity.GuildApplyRespBean;
import com.allavex.guild.entity.GuildAvatarReqBean;
import com.allavex.guild.entity.GuildAvatarRespBean;
import com.allavex.guild.entity.GuildBriefInfoBean;
import com.allavex.guild.entity.GuildConditionsBean;
import com.allavex.guild.entity.GuildCreateReqBean;
import com.allavex.guild.entity.GuildCreateRespBean;
import com.allavex.guild.entity.GuildCurrentUserInfoBean;
import com.allavex.guild.entity.GuildDealApplyReqBean;
import com.allavex.guild.entity.GuildInfoBean;
import com.allavex.guild.entity.GuildKickMemberReqBean;
import com.allavex.guild.entity.GuildMemberInfoBean;
import com.allavex.guild.entity.GuildNoticeReqBean;
import com.allavex.guild.entity.GuildResultBean;
import com.allavex.guild.entity.GuildSettingRespBean;
import com.allavex.guild.entity.GuildSimpleInfoBean;
import com.allavex.guild.entity.PersonalSimpleInfoBean;
import com.allavex.guild.entity.UserRankInfoBean;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.net.LwBaseBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface GuildApi {

    /**
     * 获取公会排行榜列表
     *
     * @param current
     * @param size
     * @return
     */
    @GET("/api/union/allRanking/page")
    Flowable<GenericPageBean<GuildSimpleInfoBean>> getGuildRankList(@Query("current") int current, @Query("size") int size);

    /**
     * 获取公会排行榜列表搜索结果
     *
     * @param unionName
     * @param current
     * @param size
     * @return
     */
    @GET("/api/union/page")
    Flowable<GenericPageBean<GuildSimpleInfoBean>> getGuildSearchList(@Query("unionName") String unionName, @Query("current") int current, @Query("size") int size);

    /**
     * 获取个人排行榜列表
     *
     * @param current
     * @param size
     * @return
     */
    @GET("/api/user/ranking/page")
    Flowable<GenericPageBean<PersonalSimpleInfoBean>> getPersonalRankList(@Query("current") int current, @Query("size") int size);

    /**
     * 获取个人排行榜列表搜索结果
     *
     * @return
     */
    @GET("/api/user/ranking/page")
    Flowable<GenericPageBean<PersonalSimpleInfoBean>> getPersonalSearchList(@Query("nickname") String nickname, @Query("current") int current, @Query("size") int size);

    /**
     * 我的排名
     *
     * @return
     */
    @GET("/api/user/ranking/my")
    Flowable<UserRankInfoBean> getUserRankInfo();

    /**
     * 创建公会
     *
     * @return
     */
    @POST("/api/union")
    Flowable<GuildCreateRespBean> createGuild(@Body GuildCreateReqBean body);

    /**
     * 获取公会基本信息
     *
     * @return
     */
    @GET("/api/union/briefInfo")
    Flowable<GuildBriefInfoBean> getGuildBriefInfo(@Query("unionId") long unionId);

    /**
     * 获取公会信息
     *
     * @return
     */
    @GET("/api/union/info")
    Flowable<GuildInfoBean> getGuildInfo(@Query("unionId") long unionId);

    /**
     * 获取公会成员列表
     *
     * @return
     */
    @GET("/api/union/member/page")
    Flowable<GenericPageBean<GuildMemberInfoBean>> getGuildMemberList(@Query("unionId") long unionId,
                                                                      @Query("current") int current, @Query("size") int size);

    /**
     * 加入公会
     *
     * @return
     */
    @POST("/api/union/apply")
    Flowable<GuildResultBean> joinGuild(@Body GuildApplyReqBean body);

    /**
     * 退出公会
     *
     * @return
     */
    @PUT("/api/union/quit")
    Flowable<GuildResultBean> quitGuild();

    /**
     * 获取当前用户公会信息
     *
     * @return
     */
    @GET("/api/union/my")
    Flowable<GuildCurrentUserInfoBean> getGuildCurrentUserInfo();

    /**
     * 解散公会
     *
     * @return
     */
    @DELETE("/api/union")
    Flowable<LwBaseBean> deleteGuild(@Query("unionIds") List<Integer> unionIds);

    /**
     * 获取公会活动基本信息
     *
     * @param unionActivityId
     * @return
     */
    @GET("/api/activity/union/ranking/my")
    Flowable<GuildActBriefInfoBean> getGuildActBriefInfo(@Query("unionActivityId") long unionActivityId);

    /**
     * 获取公会活动排行榜列表
     *
     * @param unionActivityId
     * @param current
     * @param size
     * @return
     */
    @GET("/api/activity/union/ranking/page")
    Flowable<GenericPageBean<ActGuildInfoBean>> getGuildActRankList(@Query("unionActivityId") long unionActivityId, @Query("current") int current, @Query("size") int size);

    /**
     * 获取我的公会活动排行榜单条成员列表
     *
     * @param unionId
     * @param unionActivityId
     * @param current
     * @param size
     * @return
     */
    @GET("/api/activity/union/unionMemberRanking/page")
    Flowable<GenericPageBean<ActPersonalInfoBean>> getMyGuildActRankList(@Query("unionId") long unionId, @Query("unionActivityId") long unionActivityId, @Query("current") int current, @Query("size") int size);

    /**
     * 获取公会设置信息
     *
     * @param unionId
     * @return
     */
    @GET("/api/union/setting")
    Flowable<GuildSettingRespBean> getGuildSettingInfo(@Query("unionId") long unionId);

    /**
     * 修改公会公告
     *
     * @param requestBean
     * @return
     */
    @PUT("/api/union/notice")
    Flowable<GuildResultBean> setGuildNotice(@Body GuildNoticeReqBean requestBean);

    /**
     * 设置公会加入条件
     *
     * @param requestBean
     * @return
     */
    @PUT("/api/union/joinCondition")
    Flowable<GuildResultBean> setGuildConditions(@Body GuildConditionsBean requestBean);

    /**
     * 获取公会加入条件
     *
     * @param unionId
     * @return
     */
    @GET("/api/union/setting/condition")
    Flowable<GuildConditionsBean> getGuildConditions(@Query("unionId") long unionId);

    /**
     * 查看加入申请列表
     *
     * @param unionId
     * @param current
     * @param size
     * @return
     */
    @GET("/api/union/apply/page")
    Flowable<GenericPageBean<GuildApplyRespBean>> getGuildApplyList(@Query("unionId") long unionId, @Query("current") int current, @Query("size") int size);

    /**
     * 处理加入申请
     * @param requestBean
     * @return
     */
    @PUT("/api/union/dealWithApply")
    Flowable<GuildResultBean> dealWithApply(@Body GuildDealApplyReqBean requestBean);

    /**
     * 踢出会员
     *
     * @param requestBean
     * @return
     */
    @PUT("/api/union/member/kickOut")
    Flowable<GuildResultBean> kickOutMember(@Body GuildKickMemberReqBean requestBean);

    /**
     * 排行榜公会添加头像
     *
     * @param requestBean
     * @return
     */
    @PUT("/api/union/avatar")
    Flowable<GuildAvatarRespBean> addGuildAvatar(@Body GuildAvatarReqBean requestBean);

    /**
     * 获取公会成员排名列表
     *
     * @param unionId
     * @param type    排行类型
     * @param current
     * @param size
     * @return
     */
    @GET("/api/union/ranking/page")
    Flowable<GenericPageBean<GuildMemberInfoBean>> getGuildRankingList(@Query("unionId") long unionId, @Query("type") String type, @Query("current") int current, @Query("size") int size);

    /**
     * 获取个人活动基本信息
     *
     * @param personalActivityId
     * @return
     */
    @GET("/api/activity/personal/ranking/my")
    Flowable<ActPersonalInfoBean> getPersonalActBriefInfo(@Query("personalActivityId") long personalActivityId);

    /**
     * 获取个人活动排行榜列表
     *
     * @param personalActivityId
     * @param current
     * @param size
     * @return
     */
    @GET("/api/activity/personal/ranking/page")
    Flowable<GenericPageBean<ActPersonalInfoBean>> getPersonalActRankList(@Query("personalActivityId") long personalActivityId, @Query("current") int current, @Query("size") int size);
}
