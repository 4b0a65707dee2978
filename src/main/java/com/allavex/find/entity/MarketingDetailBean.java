/*
 * Holds the detail of one marketing item as parsed from all three FindApi detail calls, recording
 * whether the user collected it and which product it links to. It nests its own RelatedSpuBean,
 * and inside this file that nested class shadows the top-level class of the same name. So
 * relatedSpu here uses the nested type, which has a long spuId and no unionRewardRatio. The class
 * extends LwBaseBean.
 */
package com.allavex.find.entity;

import com.allavex.net.LwBaseBean;

public class MarketingDetailBean extends LwBaseBean {
    /**
     * 是否收藏
     */
    private boolean collect;
    /**
     * 关联的产品
     */
    private RelatedSpuBean relatedSpu;
    /**
     * 销售美图id
     */
    private long saleImageId;
    /**
     * 商品Id
     */
    private long spuId;

    /**
     * The collect field is a primitive, so an item whose collected state was never set reads as
     * not collected.
     */
    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public RelatedSpuBean getRelatedSpu() {
        return relatedSpu;
    }

    public void setRelatedSpu(RelatedSpuBean relatedSpu) {
        this.relatedSpu = relatedSpu;
    }

    /**
     * Only an image id field exists, so info and article details parsed into this class have no
     * field for their own id.
     */
    public long getSaleImageId() {
        return saleImageId;
    }

    public void setSaleImageId(long saleImageId) {
        this.saleImageId = saleImageId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    /**
     * The nested class is static, so its instances need no enclosing MarketingDetailBean. Its
     * price and reward fields are doubles, and its agentPop is a double where the top-level class
     * uses a float.
     */
    public static class RelatedSpuBean {

        /**
         * 是否和代理产品关联
         */
        private boolean agentRelStatus;
        /**
         * 当前配资金额
         */
        private double amountReward;
        /**
         * 配资活动
         */
        private boolean conferenceActive;
        /**
         * 当前配比奖励
         */
        private double conferenceReward;
        private boolean elastic;

        /**
         * The agentPop field is declared further down with the undocumented fields, which Java
         * allows because members may appear in any order.
         */
        public double getAgentPop() {
            return agentPop;
        }

        public void setAgentPop(double agentPop) {
            this.agentPop = agentPop;
        }

        public boolean isAgentRelStatus() {
            return agentRelStatus;
        }

        public void setAgentRelStatus(boolean agentRelStatus) {
            this.agentRelStatus = agentRelStatus;
        }

        public double getAmountReward() {
            return amountReward;
        }

        public void setAmountReward(double amountReward) {
            this.amountReward = amountReward;
        }

        public boolean isConferenceActive() {
            return conferenceActive;
        }

        public void setConferenceActive(boolean conferenceActive) {
            this.conferenceActive = conferenceActive;
        }

        public double getConferenceReward() {
            return conferenceReward;
        }

        public void setConferenceReward(double conferenceReward) {
            this.conferenceReward = conferenceReward;
        }

        /**
         * These fields have no doc comments. Both price and showPrice are stored, and nothing in
         * this class derives one from the other.
         */
        private String imgUrl;
        private double price;
        private double agentPop;
        private double showPrice;
        /**
         * The nested class stores spuId as a long, while the top-level RelatedSpuBean stores it as
         * a double.
         */
        private long spuId;
        private String spuName;

        public boolean isElastic() {
            return elastic;
        }

        public void setElastic(boolean elastic) {
            this.elastic = elastic;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(double showPrice) {
            this.showPrice = showPrice;
        }

        public long getSpuId() {
            return spuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }
    }
}
