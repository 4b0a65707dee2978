package com.allavex.market.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

/**
 * Description: 标记背景，带圆角的背景
 */
public class RoundBackgroundSpan extends ReplacementSpan {
    /**
     * Draws the text range as a tag: a rounded background drawable with the text centred on it,
     * inset by padding and outer margins.
     */
    private Drawable mDrawable;
    private int mSize;
    private float mTextSize;
    private int mTextColor;
    private int mPaddingH;
    private int mPaddingV;
    private int mMarginRight;
    private int mMarginLeft;

    public RoundBackgroundSpan(@NonNull Drawable drawable, int textSize, @ColorInt int textColor, int paddingH, int paddingV, int marginLeft, int marginRight) {
        mDrawable = drawable;
        mTextSize = textSize;
        mTextColor = textColor;
        mPaddingH = paddingH;
        mPaddingV = paddingV;
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Background width: text measured with the line's incoming paint plus horizontal padding
        // on both sides. It is cached for draw(), which only has it right after getSize() has
        // measured the same range.
        mSize = (int) paint.measureText(text, start, end) + mPaddingH * 2;
        // Width reported to the layout adds both margins, so neighbouring text keeps clear of the
        // tag.
        return mSize + mMarginRight + mMarginLeft;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Background first so the text is painted on top of it.
        drawBackground(canvas, x, y, paint);
        drawTagText(canvas, text, x, start, end, y, paint);
    }

    private void drawBackground(Canvas canvas, float x, int y, Paint paint) {
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // This rect is filled in and then set as the drawable's bounds: it is shifted right
        // by the left margin and spans ascent..descent, shrunk by mPaddingV at top and bottom
        // (ascent is negative).
        Rect rect = new Rect();
        rect.left = (int) (mMarginLeft + x);
        rect.right = (int) (mSize + mMarginLeft + x);
        rect.top = fmi.ascent + y + mPaddingV;
        rect.bottom = y + fmi.descent - mPaddingV;
        mDrawable.setBounds(rect);
        mDrawable.draw(canvas);
    }

    private void drawTagText(Canvas canvas, CharSequence text, float x, int start, int end, int y, Paint paint) {
        Paint.FontMetricsInt lineFmi = paint.getFontMetricsInt();
        paint.setTextSize(mTextSize);
        paint.setColor(mTextColor);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // With Align.CENTER the x passed to drawText is the middle of the background box.
        int centerX = (int) x + mMarginLeft + mSize / 2;
        // The tag text is centred on the background's vertical middle. Example: y=40, line
        // ascent=-30, descent=8, tag ascent=-24, descent=6 gives 40-11+9 = 38 as the new baseline.
        int newY = y + (lineFmi.ascent + lineFmi.descent) / 2 - (fmi.ascent + fmi.descent) / 2;
        canvas.drawText(text.subSequence(start, end).toString(), centerX, newY, paint);
    }

}
