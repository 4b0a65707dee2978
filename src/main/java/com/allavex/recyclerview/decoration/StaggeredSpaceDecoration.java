/*
 * Applies GridSpaceDecoration's gaps to a vertical StaggeredGridLayoutManager. A cell's column
 * range comes from its layout params instead of a span lookup, and full-span cells cover every
 * column. Any other layout manager or params falls back to the parent's handling.
 */
package com.allavex.recyclerview.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * {@link GridSpaceDecoration} for a vertical StaggeredGridLayoutManager. The first and last
 * spanCount items count as the first and last rows.
 */
public class StaggeredSpaceDecoration extends GridSpaceDecoration {

    public StaggeredSpaceDecoration(int horizontalSpace, int verticalSpace, int left, int right, int top, int bottom) {
        super(horizontalSpace, verticalSpace, left, right, top, bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The fallback comes before the NO_POSITION check because the parent's method handles that
        // case itself.
        if (!(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)
                || !(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // A negative span index, which a cell can report before it is placed, is clamped to column
        // 0. A full-span cell gets columns 0 to spans-1, so it gets both edge gaps.
        int first = lp.isFullSpan() ? 0 : Math.max(lp.getSpanIndex(), 0);
        int last = lp.isFullSpan() ? spans - 1 : first;
        // Rows are judged by adapter position. Example: with 3 spans and 8 items, positions 0 to 2
        // get the top edge and 5 to 7 the bottom edge.
        setOffsets(outRect, spans, first, last, position < spans, position >= state.getItemCount() - spans);
    }
}
