package com.allavex.ui.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Creates the view of one banner page and loads a data item into it.
 */
public interface BannerLoader<T, V extends View> {

    V createView(Context context);

    void loadView(Context context, T data, V view);
}
