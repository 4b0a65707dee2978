package com.allavex.util.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

/**
 * Glide wrapper. model may be a URL or path String, a File or a drawable resource id.
 */
public class ImageLoaderUtils {
    private static final ImageLoaderUtils INSTANCE = new ImageLoaderUtils();

    public static ImageLoaderUtils getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, ImageView view, Object model) {
        request(context, model).into(view);
    }

    public void loadCircleImage(Context context, ImageView view, Object model) {
        request(context, model).circleCrop().into(view);
    }

    public void loadRoundedImage(Context context, ImageView view, Object model, int radiusPx) {
        request(context, model).transform(new CenterCrop(), new RoundedCorners(radiusPx)).into(view);
    }

    private RequestBuilder<android.graphics.drawable.Drawable> request(Context context, Object model) {
        RequestBuilder<android.graphics.drawable.Drawable> builder = Glide.with(context).load(model);
        // A file rewritten in place (the cropped avatar) must not come back from the cache.
        if (model instanceof File) {
            builder = builder.signature(new ObjectKey(((File) model).lastModified()));
        }
        return builder;
    }
}
