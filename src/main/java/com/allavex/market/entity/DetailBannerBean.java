package com.allavex.market.entity;

/**
 * One page of the goods banner: an image, or a video shown by its cover image.
 */
public class DetailBannerBean {
    private final String imgUrl;
    private final String videoUrl;

    public DetailBannerBean(String imgUrl, String videoUrl) {
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
    }

    public DetailBannerBean(String imgUrl) {
        this(imgUrl, null);
    }

    public boolean isVideo() {
        return videoUrl != null;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
