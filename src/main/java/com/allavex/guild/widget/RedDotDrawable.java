/*
 * Wraps another Drawable, forwarding drawing, alpha, colour filter, opacity, intrinsic size and
 * bounds to it, and can paint a filled circle over its top-right corner. setShowRedPoint toggles
 * the circle and requests a redraw; setColor and setRadius change the paint and size used at the
 * next draw.
 */
package com.allavex.guild.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Describe: 一个用来显示小红点的Drawable
 */
public class RedDotDrawable extends Drawable {

    private Drawable mDrawable;
    private Paint mPaint;
    private boolean mShowRedPoint;
    private int mRadius;

    public RedDotDrawable(Drawable drawable) {
        mDrawable = drawable;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(Color.parseColor("#f81a1a"));
        // The default radius is 4 dp converted to pixels.
        mRadius = SizeUtils.dp2px(4);
    }

    public RedDotDrawable(Context context, @DrawableRes int id) {
        this(ContextCompat.getDrawable(context, id));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        mDrawable.draw(canvas);
        if (mShowRedPoint) {
            // The centre is mRadius / 2 (int division) right of the bounds' right edge at canvas y
            // 0; with a radius of 8 px the circle spans x from right - 4 to right + 12, extending
            // past the bounds.
            canvas.drawCircle(getBounds().right + mRadius / 2, 0, mRadius, mPaint);
        }
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return mDrawable.getOpacity();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }


    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        // The wrapped drawable gets the same bounds, since draw forwards to it and it paints
        // within its own bounds.
        mDrawable.setBounds(bounds);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        mDrawable.setBounds(left, top, right, bottom);
    }

    public void setColor(int color) {
        // Neither setColor nor setRadius invalidates, so the change appears only on a redraw
        // triggered elsewhere.
        mPaint.setColor(color);
    }

    public void setShowRedPoint(boolean showRedPoint) {
        mShowRedPoint = showRedPoint;
        invalidateSelf();
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

}
