/*
 * Keeps the signed-in user's profile and session values in the default SPUtils preference store,
 * with one static save and read pair per key and no in-memory copy. Every read goes straight to
 * preferences, so a value saved by any caller shows up on the next read anywhere. isLogin decides
 * login state from the token alone, and loginOut deletes every key the class declares, so each
 * getter falls back to the store's default.
 */
package com.allavex.main.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public class UserStatusManager {

    /**
     * These key strings are what is persisted, so changing one leaves values saved under the old
     * string unreachable, and the getter then returns the default as if nothing had been stored.
     */
    private static final String SP_TOKEN = "USER_TOKEN";
    private static final String SP_PHONE = "USER_PHONE";
    /**
     * This key is written and read as a long, so it must not be saved under another type
     * elsewhere, or SharedPreferences throws a ClassCastException when getLong reads it.
     */
    private static final String SP_USER_ID = "USER_ID";
    //头像
    private static final String SP_USER_HEAD = "USER_HEAD";
    //姓名
    private static final String SP_USER_NAME = "USER_NAME";
    //昵称
    private static final String SP_USER_NICK_NAME = "USER_NICK_NAME";
    private static final String SP_HAS_PASSWORD = "SP_HAS_PASSWORD";
    private static final String SP_HAS_WECHAT = "SP_HAS_WECHAT";
    //是否认证
    private static final String SP_VERIFIED = "SP_VERIFIED";
    //是否允许发送入会邀请
    private static final String SP_ALLOW_INVITATION = "SP_ALLOW_INVITATION";
    //是否已加入家族基地
    private static final String SP_IN_GUILD = "SP_IN_GUILD";
    //加入的家族ID
    private static final String SP_GUILD_ID = "SP_GUILD_ID";
    //登录环信的密码
    private static final String SP_EASEMOB_PWD = "SP_EASEMOB_PWD";

    /**
     * Removes all thirteen declared keys one by one; a key added to the class must also be removed
     * here, or its value outlives logout and is read in the next session.
     */
    public static void loginOut() {
        SPUtils.getInstance().remove(SP_TOKEN);
        SPUtils.getInstance().remove(SP_PHONE);
        SPUtils.getInstance().remove(SP_USER_ID);
        SPUtils.getInstance().remove(SP_USER_HEAD);
        SPUtils.getInstance().remove(SP_USER_NAME);
        SPUtils.getInstance().remove(SP_USER_NICK_NAME);
        SPUtils.getInstance().remove(SP_HAS_PASSWORD);
        SPUtils.getInstance().remove(SP_HAS_WECHAT);
        SPUtils.getInstance().remove(SP_VERIFIED);
        SPUtils.getInstance().remove(SP_ALLOW_INVITATION);
        SPUtils.getInstance().remove(SP_IN_GUILD);
        SPUtils.getInstance().remove(SP_GUILD_ID);
        SPUtils.getInstance().remove(SP_EASEMOB_PWD);

    }


    public static void saveToken(String token) {
        SPUtils.getInstance().put(SP_TOKEN, token);
    }

    public static void savePhone(String phone) {
        SPUtils.getInstance().put(SP_PHONE, phone);
    }

    public static void saveUserId(long userId) {
        SPUtils.getInstance().put(SP_USER_ID, userId);
    }

    public static void saveHead(String head) {
        SPUtils.getInstance().put(SP_USER_HEAD, head);
    }

    public static void saveUserName(String userName) {
        SPUtils.getInstance().put(SP_USER_NAME, userName);
    }

    public static void saveUserNickName(String userNickName) {
        SPUtils.getInstance().put(SP_USER_NICK_NAME, userNickName);
    }

    public static String getToken() {
        return SPUtils.getInstance().getString(SP_TOKEN);
    }

    public static String getPhone() {
        return SPUtils.getInstance().getString(SP_PHONE);
    }

    /**
     * When no id was ever saved, this returns the SPUtils default for longs rather than a real id,
     * so callers need isLogin to tell the two apart.
     */
    public static long getUserId() {
        return SPUtils.getInstance().getLong(SP_USER_ID);
    }

    public static String getHead() {
        return SPUtils.getInstance().getString(SP_USER_HEAD);
    }

    public static String getUserName() {
        return SPUtils.getInstance().getString(SP_USER_NAME);
    }

    public static String getUserNickName() {
        return SPUtils.getInstance().getString(SP_USER_NICK_NAME);
    }

    public static void saveHasPassword(boolean hasPassword) {
        SPUtils.getInstance().put(SP_HAS_PASSWORD, hasPassword);
    }

    /**
     * A flag that was never saved reads as false, so before the first save each is-check here
     * answers false.
     */
    public static boolean isHasPassword() {
        return SPUtils.getInstance().getBoolean(SP_HAS_PASSWORD);
    }

    public static void saveHasWeChat(boolean hasWeChat) {
        SPUtils.getInstance().put(SP_HAS_WECHAT, hasWeChat);
    }

    public static boolean isHasWeChat() {
        return SPUtils.getInstance().getBoolean(SP_HAS_WECHAT);
    }

    public static void saveVerified(boolean verified) {
        SPUtils.getInstance().put(SP_VERIFIED, verified);
    }

    public static boolean isVerified() {
        return SPUtils.getInstance().getBoolean(SP_VERIFIED);
    }

    public static void saveAllowInvitation(boolean allowInvitation) {
        SPUtils.getInstance().put(SP_ALLOW_INVITATION, allowInvitation);
    }

    public static boolean isAllowInvitation() {
        return SPUtils.getInstance().getBoolean(SP_ALLOW_INVITATION);
    }

    /**
     * Only the token decides the result; a null or empty token means logged out even when other
     * profile keys are still stored, so saveToken("") makes this return false.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getInstance().getString(SP_TOKEN));
    }

    public static void saveInGuild(boolean inGuild) {
        SPUtils.getInstance().put(SP_IN_GUILD, inGuild);
    }

    public static boolean isInGuild() {
        return SPUtils.getInstance().getBoolean(SP_IN_GUILD);
    }

    public static void saveGuildId(long guildId) {
        SPUtils.getInstance().put(SP_GUILD_ID, guildId);
    }

    public static long getGuildId() {
        return SPUtils.getInstance().getLong(SP_GUILD_ID);
    }

    public static void saveEasemobPassword(String password) {
        SPUtils.getInstance().put(SP_EASEMOB_PWD, password);
    }

    public static String getEasemobPassword() {
        return SPUtils.getInstance().getString(SP_EASEMOB_PWD);
    }


}
