/*
 * Draws a vertical timeline in a strip kept free at the left of each RecyclerView item. Each
 * visible item gets a dot centred in that strip at the item's vertical middle, and a dashed
 * segment joins that dot to the one above it. The item at adapter position 0 has a red dot and the
 * segment below it is red; all other dots and segments are grey. Each segment is drawn before its
 * item's dot, so the dot covers the line's end.
 */
package com.allavex.market.widget.decoration;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Description: 物流信息的分割线
 */

public class LogisticsDecoration extends RecyclerView.ItemDecoration {

    private int mColorRed = 0xFFFC1E2E;
    private int mColorGrey = 0xFFCCCCCC;
    private int mRadius;
    private int mWidth;
    private Paint mPaint;
    private Path mLinePath;
    private Paint mLinePaint;

    public LogisticsDecoration() {
        mLinePath = new Path();
        mWidth = SizeUtils.dp2px(41f);
        mRadius = SizeUtils.dp2px(7f);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(SizeUtils.dp2px(1f));
        int intervals = SizeUtils.dp2px(6f);
        // Dashes and gaps are both 6dp long, and the phase of mRadius shifts where the pattern
        // starts along each path.
        mLinePaint.setPathEffect(new DashPathEffect(new float[] {intervals, intervals}, mRadius));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the left inset is set, which gives every item the mWidth strip that the timeline is
        // drawn in.
        outRect.left = mWidth;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The first visible child's segment runs up to this point above the top padding. This
        // keeps the line unbroken when earlier items are scrolled off.
        int preCenterY = -parent.getPaddingTop();
        int parentBottom = parent.getBottom() - parent.getPaddingBottom();
        int count = parent.getAdapter().getItemCount();
        int centerX = mWidth / 2;

        int size = parent.getChildCount();
        for (int i = 0; i < size; i++) {
            View child = parent.getChildAt(i);
            int centerY = (child.getTop() + child.getBottom()) / 2;
            int position = parent.getChildAdapterPosition(child);
            if (position != 0) {
                // The segment runs up to the previous dot. It is red only for position 1, which is
                // the link to position 0.
                drawDottedLine(c, centerX, centerY, centerX, preCenterY, position == 1 ? mColorRed : mColorGrey);
                boolean isLast = i == size-1;
                // When the last visible child is not the adapter's last item, the line carries on
                // to the bottom, toward the items scrolled out below.
                if (isLast && position != count-1) {
                    drawDottedLine(c, centerX, centerY, centerX, parentBottom, mColorGrey);
                }
            }

            mPaint.setColor(position == 0 ? mColorRed : mColorGrey);
            c.drawCircle(centerX, centerY, mRadius, mPaint);

            preCenterY = centerY;
        }
    }

    private void drawDottedLine(Canvas canvas, int startX, int startY, int stopX, int stopY) {
        mLinePath.reset();
        mLinePath.moveTo(startX, startY);
        mLinePath.lineTo(stopX, stopY);
        canvas.drawPath(mLinePath, mLinePaint);
    }

    private void drawDottedLine(Canvas canvas, int startX, int startY, int stopX, int stopY, int color) {
        mLinePaint.setColor(color);
        drawDottedLine(canvas, startX, startY, stopX, stopY);
    }

}
