/*
 * Holds one response of banners, cart and message counts, three goods lists, two activities and
 * sale entries. Gson fills it from JSON: two fields take lowercase JSON keys through
 * @SerializedName, and the rest match by field name under Gson's default naming. BannerBean is a
 * nested holder for one banner. Every member is a plain getter or setter, with no defaults or
 * checks.
 */
package com.allavex.market.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexBean {
    /**
     * The JSON key bannerone holds an array, so bannerOne is a List, while bannertwo below is a
     * single object.
     */
    @SerializedName("bannerone")
    private List<BannerBean> bannerOne;
    @SerializedName("bannertwo")
    private BannerBean bannerTwo;

    /**
     * cartCount and messageCount are ints and stay 0 when the JSON lacks their keys, which cannot
     * be told apart from a real zero.
     */
    private int cartCount;
    private int messageCount;
    private SaleObjectBean saleArticle;
    /**
     * hotSale, newProduct and guessLike all hold GoodsBean items; each stays null rather than
     * empty when its key is absent.
     */
    private List<GoodsBean> hotSale;
    private List<GoodsBean> newProduct;
    private List<GoodsBean> guessLike;
    /**
     * unionActivity and personalActivity share the ActivityBean type and differ only by their key.
     */
    private ActivityBean unionActivity;
    private ActivityBean personalActivity;
    /**
     * saleInfo and saleArticle are single SaleObjectBean values, while saleImageList holds
     * several.
     */
    private SaleObjectBean saleInfo;
    private List<SaleObjectBean> saleImageList;

    public ActivityBean getUnionActivity() {
        return unionActivity;
    }

    public void setUnionActivity(ActivityBean unionActivity) {
        this.unionActivity = unionActivity;
    }

    public ActivityBean getPersonalActivity() {
        return personalActivity;
    }

    public void setPersonalActivity(ActivityBean personalActivity) {
        this.personalActivity = personalActivity;
    }

    public SaleObjectBean getSaleInfo() {
        return saleInfo;
    }

    public void setSaleInfo(SaleObjectBean saleInfo) {
        this.saleInfo = saleInfo;
    }

    public List<SaleObjectBean> getSaleImageList() {
        return saleImageList;
    }

    public void setSaleImageList(List<SaleObjectBean> saleImageList) {
        this.saleImageList = saleImageList;
    }

    public List<GoodsBean> getGuessLike() {
        return guessLike;
    }

    public void setGuessLike(List<GoodsBean> guessLike) {
        this.guessLike = guessLike;
    }

    public BannerBean getBannerTwo() {
        return bannerTwo;
    }

    public void setBannerTwo(BannerBean bannerTwo) {
        this.bannerTwo = bannerTwo;
    }

    public List<BannerBean> getBannerOne() {
        return bannerOne;
    }

    public void setBannerOne(List<BannerBean> bannerOne) {
        this.bannerOne = bannerOne;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public SaleObjectBean getSaleArticle() {
        return saleArticle;
    }

    public void setSaleArticle(SaleObjectBean saleArticle) {
        this.saleArticle = saleArticle;
    }

    public List<GoodsBean> getHotSale() {
        return hotSale;
    }

    public void setHotSale(List<GoodsBean> hotSale) {
        this.hotSale = hotSale;
    }

    public List<GoodsBean> getNewProduct() {
        return newProduct;
    }

    public void setNewProduct(List<GoodsBean> newProduct) {
        this.newProduct = newProduct;
    }

    /**
     * Static nested class, so it can be created without an IndexBean instance; it holds one
     * banner's id, bannerType, imgUrl, jumpType, objectId and objectName.
     */
    public static class BannerBean {
        /**
         * bannerId and objectId are ints, unlike the long ids elsewhere in these beans.
         */
        private int bannerId;
        private String bannerType;
        private String imgUrl;
        /**
         * jumpType and bannerType are free strings; nothing here restricts their values.
         */
        private String jumpType;
        private int objectId;
        private String objectName;

        public int getBannerId() {
            return bannerId;
        }

        public void setBannerId(int bannerId) {
            this.bannerId = bannerId;
        }

        public String getBannerType() {
            return bannerType;
        }

        public void setBannerType(String bannerType) {
            this.bannerType = bannerType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public int getObjectId() {
            return objectId;
        }

        public void setObjectId(int objectId) {
            this.objectId = objectId;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }
    }
}
