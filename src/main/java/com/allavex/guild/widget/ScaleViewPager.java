package com.allavex.guild.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Gallery-style pager: neighbouring pages peek in at the sides (the layout gives the pager side
 * margins inside a parent that does not clip) and shrink as they leave the centre.
 */
public class ScaleViewPager extends ViewPager {

    private static final float MIN_SCALE = 0.85f;

    public ScaleViewPager(Context context) {
        this(context, null);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setPageTransformer(false, (page, position) -> {
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
    }
}
