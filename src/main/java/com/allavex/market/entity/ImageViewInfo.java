/*
 * Carries picture data into the preview library as a Parcelable. The one-argument constructor
 * makes a plain picture with a null video url, and getBounds returns null, so no thumbnail
 * rectangle is given.
 */
package com.allavex.market.entity;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.entity.IThumbViewInfo;

/**
 * One picture for the image preview; a video entry carries the video's url too.
 */
public class ImageViewInfo implements IThumbViewInfo {
    private final String url;
    private final String videoUrl;

    public ImageViewInfo(String url) {
        this(null, url);
    }

    public ImageViewInfo(String videoUrl, String url) {
        this.videoUrl = videoUrl;
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes videoUrl then url, the constructor's argument order that createFromParcel reads
        // back; swapping either side would exchange the two urls.
        dest.writeString(videoUrl);
        dest.writeString(url);
    }

    public static final Creator<ImageViewInfo> CREATOR = new Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel in) {
            return new ImageViewInfo(in.readString(), in.readString());
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };
}
