package com.allavex.recyclerview.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the cells of a vertical grid (any other layout manager counts as one column):
 * horizontal gaps between columns, vertical gaps between rows, and left/right/top/bottom edges
 * around the whole grid. All cells keep the same width.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal, mVertical, mLeft, mRight, mTop, mBottom;

    public GridSpaceDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, 0, 0, 0, 0);
    }

    public GridSpaceDecoration(int horizontalSpace, int verticalSpace, int left, int right, int top, int bottom) {
        mHorizontal = horizontalSpace;
        mVertical = verticalSpace;
        mLeft = left;
        mRight = right;
        mTop = top;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int last = state.getItemCount() - 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            int spans = manager.getSpanCount();
            int index = lookup.getSpanIndex(position, spans);
            int row = lookup.getSpanGroupIndex(position, spans);
            setOffsets(outRect, spans, index, index + lookup.getSpanSize(position) - 1,
                    row == 0, row == lookup.getSpanGroupIndex(last, spans));
        } else {
            setOffsets(outRect, 1, 0, 0, position == 0, position == last);
        }
    }

    /**
     * Sets the offsets of a cell covering columns first..last of spans columns.
     */
    void setOffsets(Rect outRect, int spans, int first, int last, boolean firstRow, boolean lastRow) {
        // Each cell gives up the same total width; the left offset shifts by column.
        float share = (mLeft + mRight + (spans - 1) * mHorizontal) / (float) spans;
        outRect.left = Math.round(mLeft + first * (mHorizontal - share));
        outRect.right = Math.round(share - mLeft - last * (mHorizontal - share));
        outRect.top = firstRow ? mTop : mVertical;
        outRect.bottom = lastRow ? mBottom : 0;
    }
}
