/*
 * Extends the image-over-text view with a third child, a single-line reward label below the text,
 * configured from the GridGoodsView styleable attributes. The parent constructor builds the image
 * and text first, so init can restyle the inherited text and then append the reward label as the
 * last child. Callers reach the label through getTvReward to change its content later.
 */
package com.allavex.market.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.allavex.market.R;

/**
 * 返现商品view. 在ImgTextView的基础上, TextView下方添加一个rewardText的控件
 */
public class GridGoodsView extends ImgTextView {

    private TextView mTvReward;

    public GridGoodsView(Context context) {
        this(context, null);
    }

    public GridGoodsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GridGoodsView);
        String rewardText = array.getString(R.styleable.GridGoodsView_rewardText);
        int rewardGap = array.getDimensionPixelSize(R.styleable.GridGoodsView_rewardGap, 0);
        // The default vertical padding is 6 raw pixels, not scaled by density, while the
        // horizontal padding below is 4dp converted to pixels.
        int rewardPaddingVertical = array.getDimensionPixelSize(R.styleable.GridGoodsView_rewardPaddingVertical, 6);
        array.recycle();

        float densityDpi = context.getResources().getDisplayMetrics().density;

        // Setting both the minimum and maximum to 2 lines keeps the text two lines tall whether
        // the name is short or long. With no ellipsize, overflow past the second line is cut off
        // without an ellipsis.
        getText().setSingleLine(false);
        getText().setMaxLines(2);
        getText().setEllipsize(null);
        getText().setMinLines(2);

        mTvReward = new TextView(getContext());
        mTvReward.setText(rewardText);
        mTvReward.setTextSize(10);
        mTvReward.setTextColor(context.getResources().getColor(R.color.market_red_fc1e2e));
        mTvReward.setGravity(Gravity.CENTER);
        mTvReward.setSingleLine(true);
        mTvReward.setFocusable(true);

        // Multiplying by density converts 4dp to pixels: on a density-2.0 screen, 4 * 2.0 gives 8
        // px on the left and right.
        mTvReward.setPadding((int) (4 * densityDpi), rewardPaddingVertical, (int) (4 * densityDpi) , rewardPaddingVertical);

        // The label has a fixed height of 16dp. rewardGap sets the space above it and defaults to
        // 0.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(16));
        params.topMargin = rewardGap;
        addView(mTvReward, params);

        getImg().setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public TextView getTvReward() {
        return mTvReward;
    }
}
