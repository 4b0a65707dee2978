/*
 * Response of PersonApi.getUserInfo and of addAvatar, giving the user's profile, balances,
 * counters and flags in one object. Numeric and boolean fields are primitives, so an absent value
 * reads as 0 or false rather than null. String and nested bean fields can be null. It nests
 * QuickMarkBean and UserRealInformationBean, the same types that addQuickMark and addIdentity
 * send.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

public class UserInfoRespBean extends LwBaseBean {

    /**
     * ableWithdraw : 999.99
     * agentRelCount : 1
     * allowInvitation : true
     * articleCount : 1
     * frost : 999.99
     * hasPassword : null
     * hasWeChat : true
     * headAddress : string
     * imgCount : 1
     * inUnion : true
     * nickname : string
     * platformUnionId : 0
     * totalAmount : 999.99
     * userGrade : string
     * userId : 0
     * userRealInformation : {"identityCard":"string","identityFlank":"string","identityFront":"string","realname":"string"}
     * verified : true
     */

    private double ableWithdraw;
    /**
     * The counters are int, so an absent value reads as 0 and cannot be told apart from a real
     * zero.
     */
    private int agentRelCount;
    /**
     * This is the same flag that PersonApi.allowInvitation sets through AllowInvitationReqBean.
     */
    private boolean allowInvitation;
    private int articleCount;
    /**
     * Money values here are held as double, so an amount such as 999.99 is stored as the nearest
     * binary fraction; WalletDetailBean carries fields with the same names and types.
     */
    private double frost;
    /**
     * Although the field sample above shows null, this primitive boolean cannot hold null and
     * reads false until it is set.
     */
    private boolean hasPassword;
    private boolean hasWeChat;
    private String headAddress;
    private int imgCount;
    private boolean inUnion;
    private String nickname;
    /**
     * Held as long, like userId, so identifiers beyond the int range still fit.
     */
    private long platformUnionId;
    /**
     * This nested object is not listed in the field sample above; the address string is reached
     * through getQuickMark().getQuickMark(), so callers must null-check the outer object first.
     */
    private QuickMarkBean quickMark;//二维码地址
    private double totalAmount;
    private String userGrade;
    private long userId;
    /**
     * This is the same type that PersonApi.addIdentity sends as its body; as a reference field it
     * is null when not set.
     */
    private UserRealInformationBean userRealInformation;
    private boolean verified;

    public double getAbleWithdraw() {
        return ableWithdraw;
    }

    public void setAbleWithdraw(double ableWithdraw) {
        this.ableWithdraw = ableWithdraw;
    }

    public int getAgentRelCount() {
        return agentRelCount;
    }

    public void setAgentRelCount(int agentRelCount) {
        this.agentRelCount = agentRelCount;
    }

    public boolean isAllowInvitation() {
        return allowInvitation;
    }

    public void setAllowInvitation(boolean allowInvitation) {
        this.allowInvitation = allowInvitation;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public double getFrost() {
        return frost;
    }

    public void setFrost(double frost) {
        this.frost = frost;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public boolean isHasWeChat() {
        return hasWeChat;
    }

    public void setHasWeChat(boolean hasWeChat) {
        this.hasWeChat = hasWeChat;
    }

    public String getHeadAddress() {
        return headAddress;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }

    public int getImgCount() {
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public boolean isInUnion() {
        return inUnion;
    }

    public void setInUnion(boolean inUnion) {
        this.inUnion = inUnion;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getPlatformUnionId() {
        return platformUnionId;
    }

    public void setPlatformUnionId(long platformUnionId) {
        this.platformUnionId = platformUnionId;
    }

    public QuickMarkBean getQuickMark() {
        return quickMark;
    }

    public void setQuickMark(QuickMarkBean quickMark) {
        this.quickMark = quickMark;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public UserRealInformationBean getUserRealInformation() {
        return userRealInformation;
    }

    public void setUserRealInformation(UserRealInformationBean userRealInformation) {
        this.userRealInformation = userRealInformation;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

}
