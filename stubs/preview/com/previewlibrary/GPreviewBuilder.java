// Stand-in for the previewlibrary image preview: collects the pictures and options, then opens
// GPreviewActivity on them.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.entity.IThumbViewInfo;
import com.previewlibrary.loader.VideoClickListener;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    public enum IndicatorType {
        Number, Dot
    }

    // The activity reads the listener from here: a listener cannot travel in an Intent.
    static VideoClickListener sVideoClickListener;

    private final Activity mActivity;
    private final Intent mIntent;
    private VideoClickListener mVideoClickListener;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        mIntent.putParcelableArrayListExtra(GPreviewActivity.KEY_DATA, new ArrayList<>(data));
        return this;
    }

    public GPreviewBuilder setSingleData(IThumbViewInfo data) {
        ArrayList<IThumbViewInfo> list = new ArrayList<>();
        list.add(data);
        return setData(list);
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        mIntent.putExtra(GPreviewActivity.KEY_INDEX, index);
        return this;
    }

    /** true: a tap on a picture closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mIntent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder setOnVideoPlayerListener(VideoClickListener listener) {
        mVideoClickListener = listener;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra(GPreviewActivity.KEY_TYPE, type.name());
        return this;
    }

    public void start() {
        sVideoClickListener = mVideoClickListener;
        mActivity.startActivity(mIntent);
    }
}
