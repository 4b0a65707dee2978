/*
 * Adapter for the preview library's loader interface that hands image loading and memory clearing
 * to Glide.
 */
package com.allavex.market.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * Loads the image preview's pictures with Glide.
 */
public class PreviewPictureLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // Each picture uses the shared request options from Utils.getHolderOptions.
        Glide.with(context).load(path).apply(Utils.getHolderOptions()).into(imageView);
    }

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
