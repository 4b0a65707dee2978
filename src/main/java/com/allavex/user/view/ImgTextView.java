/*
 * A vertical LinearLayout that builds its own two children in code: an image centered on top and a
 * centered TextView beneath it, offset by a gap margin. The drawable, child sizes, text, text
 * size, color, line limit and gap come from ImgTextView XML attributes, which are read once at
 * construction. Afterwards the getters expose both children for direct changes, and setGap moves
 * the text.
 */
package com.allavex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavex.user.R;

public class ImgTextView extends LinearLayout {

    private ImageView mIvIcon;
    private TextView  mTvContent;
    /**
     * Current top margin of the text in pixels, kept in step with the text's layout params by
     * setGap.
     */
    private int       mGap;

    public ImgTextView(Context context) {
        this(context, null);
    }

    public ImgTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        float mDensity = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImgTextView);
        // WRAP_CONTENT is the fallback when the attribute is absent, so an unset width or height
        // makes that child wrap its content.
        int imgWidth = ta.getDimensionPixelSize(R.styleable.ImgTextView_imgWidth, LayoutParams
                .WRAP_CONTENT);
        int imgHeight = ta.getDimensionPixelSize(R.styleable.ImgTextView_imgHeight, LayoutParams
                .WRAP_CONTENT);
        Drawable imgRes = ta.getDrawable(R.styleable.ImgTextView_imgRes);
        String text = ta.getString(R.styleable.ImgTextView_text);
        // The size is read in pixels (default 16dp) and divided by density because setTextSize
        // takes sp: at density 2, a 32px value becomes 16.
        float textSize = (float) ta.getDimensionPixelSize(R.styleable.ImgTextView_textSize, (
                (int) (16 * mDensity))) / mDensity;
        // Default color is black with alpha 0x8A, about 54% opacity.
        int textColor = ta.getColor(R.styleable.ImgTextView_textColor, 0x8A000000);
        int textWidth = ta.getDimensionPixelSize(R.styleable.ImgTextView_textWidth, LayoutParams
                .WRAP_CONTENT);
        int textHeight = ta.getDimensionPixelSize(R.styleable.ImgTextView_textHeight, LayoutParams
                .WRAP_CONTENT);
        int maxLines = ta.getInt(R.styleable.ImgTextView_maxLines, Integer.MAX_VALUE);
        mGap = ta.getDimensionPixelOffset(R.styleable.ImgTextView_gap, 0);
        // Recycling must follow the last read, since the array cannot be used afterwards.
        ta.recycle();

        setOrientation(VERTICAL);
        LayoutParams imgParams = new LayoutParams(imgWidth, imgHeight);
        imgParams.gravity = Gravity.CENTER_HORIZONTAL;
        mIvIcon = new ImageView(context);
        mIvIcon.setLayoutParams(imgParams);
        mIvIcon.setImageDrawable(imgRes);
        // The image is added first so it sits above the text in the vertical order.
        addView(mIvIcon);

        LayoutParams textParams = new LayoutParams(textWidth, textHeight);
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        textParams.topMargin = mGap;
        mTvContent = new TextView(context);
        mTvContent.setGravity(Gravity.CENTER);
        mTvContent.setLayoutParams(textParams);
        mTvContent.setText(text);
        mTvContent.setTextSize(textSize);
        mTvContent.setTextColor(textColor);
        mTvContent.setMaxLines(maxLines);
        addView(mTvContent);
    }

    public ImageView getImg() {
        return mIvIcon;
    }

    public TextView getText() {
        return mTvContent;
    }

    public int getGap() {
        return mGap;
    }


    /**
     * The margin is edited in place on the text's existing params, which are then set again so a
     * new layout is requested.
     */
    public void setGap(int gap) {
        mGap = gap;
        // The cast holds because initAttrs gave the text LinearLayout params.
        LayoutParams param = (LayoutParams) mTvContent.getLayoutParams();
        param.topMargin = mGap;
        mTvContent.setLayoutParams(param);
    }
}
