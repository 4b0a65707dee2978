/*
 * Builds its three children in code inside a FrameLayout: a back icon as wide as the 48 dp bar, a
 * bold single-line title centered between side margins, and a right text pinned to the end. The
 * XML attributes fill both texts once in the constructor, and the default left action walks the
 * context chain to find the hosting Activity and finish it.
 */
package com.allavex.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title bar with a back arrow on the left, a centered title and an optional text button on the
 * right. In XML, android:title is the title and android:text the right text. The back arrow
 * finishes the host activity unless another left listener is set.
 */
public class TitleBar extends FrameLayout {

    // Sorted by attribute id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.title};

    private final TextView mTvTitle;
    private final TextView mTvRight;
    private final ImageView mIvLeft;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every size starts from this value: 48 dp is 144 px at density 3.0. It is the minimum
        // height, the icon's width and part of the title margins.
        int bar = dp(48);
        setMinimumHeight(bar);

        mIvLeft = new ImageView(context);
        mIvLeft.setScaleType(ImageView.ScaleType.CENTER);
        mIvLeft.setImageDrawable(AppCompatResources.getDrawable(context,
                android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
        addView(mIvLeft, new LayoutParams(bar, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setTextColor(0xFF333333);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setSingleLine();
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal margins of bar + 16 dp keep the centered title clear of the back icon and make it
        // ellipsize before it reaches the icon. At density 2 that is 96 + 32 = 128 px on each
        // side.
        titleParams.leftMargin = titleParams.rightMargin = bar + dp(16);
        addView(mTvTitle, titleParams);

        mTvRight = new TextView(context);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvRight.setTextColor(0xFF333333);
        mTvRight.setGravity(Gravity.CENTER_VERTICAL);
        mTvRight.setPadding(dp(16), 0, dp(16), 0);
        addView(mTvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // Index 0 is android:text and index 1 is android:title, following the order in ATTRS. A
        // missing attribute gives null, which setRightText treats as empty, so the right view is
        // hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        setRightText(a.getText(0));
        setTitleText(a.getText(1));
        a.recycle();

        // The ImageView keeps only one click listener, so a later setLeftClickListener replaces
        // this finish action.
        setLeftClickListener(() -> {
            Activity activity = findActivity();
            if (activity != null) {
                activity.finish();
            }
        });
    }

    private int dp(int value) {
        // Rounds instead of truncating: 16 dp at density 1.33 is 21.28, which becomes 21 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private Activity findActivity() {
        Context context = getContext();
        // Wrapped or themed contexts can hide the Activity behind ContextWrapper layers. The loop
        // unwraps them until it reaches an Activity or a context that is not a wrapper; in the
        // second case it returns null and the back arrow does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public void setTitleText(CharSequence text) {
        mTvTitle.setText(text);
    }

    /**
     * Empty text hides the right button.
     */
    public void setRightText(CharSequence text) {
        mTvRight.setText(text);
        // GONE rather than INVISIBLE, so an empty right view takes no space at the end of the bar.
        mTvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setLeftClickListener(Listener listener) {
        mIvLeft.setOnClickListener(v -> listener.onClick());
    }

    public void setRightClickListener(Listener listener) {
        mTvRight.setOnClickListener(v -> listener.onClick());
    }

    /**
     * Click callback without arguments.
     */
    public interface Listener {
        void onClick();
    }
}
