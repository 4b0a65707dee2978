package com.allavex.main.upload;

/**
 * Progress of one upload; percent is what the strategy truncates from 0..1, so 1 means done.
 */
public class UploadFileBean {

    private String mKey;
    private String mFileUrl;
    private int mPercent;

    public void setKey(String key) {
        mKey = key;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }

    public void setPercent(int percent) {
        mPercent = percent;
    }

    public boolean isComplete() {
        return mPercent >= 1;
    }
}
