/*
 * Adds empty space around RecyclerView items. It sets either a fixed gap below every item,
 * optionally with one above the first item, or the four sides of a given Rect on every item.
 */
package com.allavex.market.widget.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Px;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description: 添加 Item 间的间隔。 需要在代码中设置分割间距
 */
public class SpaceDividerDecoration extends RecyclerView.ItemDecoration {

    private Rect mOutRect;
    private int mSize;
    private boolean isTop;

    public SpaceDividerDecoration(@Px int size) {
        this(size, false);
    }

    public SpaceDividerDecoration(@Px int size, boolean top) {
        mSize = size;
        isTop = top;
    }

    /**
     * This form leaves mSize at 0 and isTop false, and only mOutRect is used.
     */
    public SpaceDividerDecoration(@NonNull Rect rect) {
        mOutRect = rect;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOutRect == null) {
            // The check uses the adapter position, so only the very first item gets the top gap.
            // For example, size 16 gives item 0 a top of 16 and a bottom of 16, and every other
            // item a bottom of 16 only.
            if (isTop && parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSize;
            }
            outRect.bottom = mSize;
        } else {
            outRect.top = mOutRect.top;
            outRect.bottom = mOutRect.bottom;
            outRect.left = mOutRect.left;
            outRect.right = mOutRect.right;
        }
    }

}
