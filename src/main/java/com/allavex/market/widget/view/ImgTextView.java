/*
 * Builds a vertical LinearLayout that holds an ImageView above a TextView, both centred
 * horizontally, configured from ImgTextView XML attributes at construction. initAttrs reads every
 * attribute and recycles the TypedArray. It then creates and adds the two children in order, so
 * index 0 is the image and index 1 the text; subclasses can append more children after them.
 * getImg and getText expose the children for later changes, and setGap moves the text by editing
 * its top margin.
 */
package com.allavex.market.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavex.market.R;

public class ImgTextView extends LinearLayout {

    private ImageView mIvIcon;
    private TextView mTvContent;
    private int mGap;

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

        float densityDpi = context.getResources().getDisplayMetrics().density;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImgTextView);
        // Without the attribute, the sizes fall back to WRAP_CONTENT, a negative constant that
        // LayoutParams reads as a sizing mode rather than a pixel count.
        int imgWidth = ta.getDimensionPixelSize(R.styleable.ImgTextView_imgWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        int imgHeight = ta.getDimensionPixelSize(R.styleable.ImgTextView_imgHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        Drawable res = ta.getDrawable(R.styleable.ImgTextView_imgRes);

        String text = ta.getString(R.styleable.ImgTextView_text);
        // The size is read in pixels, then divided by density because setTextSize(float) takes
        // scaled-pixel units. For example, a 32 px value on a density-2.0 screen gives 16, and the
        // default 16 * density px also comes back as 16.
        float textSize = (int) ta.getDimensionPixelSize(R.styleable.ImgTextView_textSize, (int) (16 * densityDpi)) / densityDpi;
        // The default colour is black with alpha 0x8a, about 54% opaque.
        int textColor = ta.getColor(R.styleable.ImgTextView_textColor, 0x8a000000);
        int textWidth = ta.getDimensionPixelSize(R.styleable.ImgTextView_textWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        int textHeight = ta.getDimensionPixelSize(R.styleable.ImgTextView_textHeight, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Integer.MAX_VALUE as the default means no line limit unless the attribute is set.
        int maxLines = ta.getInt(R.styleable.ImgTextView_maxLines, Integer.MAX_VALUE);

        // getDimensionPixelOffset truncates the pixel value, whereas the size reads above round
        // it.
        mGap = ta.getDimensionPixelOffset(R.styleable.ImgTextView_gap, 0);
        ta.recycle();

        setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(imgWidth, imgHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        mIvIcon = new ImageView(context);
        mIvIcon.setLayoutParams(params);
        mIvIcon.setImageDrawable(res);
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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

    public void setGap(int gap) {
        this.mGap = gap;
        // The text's existing params are LinearLayout params set in initAttrs, so the cast holds.
        // They are changed in place, and the new margin takes effect when the view is next laid
        // out.
        LayoutParams params = (LayoutParams) mTvContent.getLayoutParams();
        params.topMargin = mGap;
    }
}
