// Stand-in for SmartRefreshLayout's classic header/footer base: a spinner and a title in a row.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class InternalClassics extends LinearLayout {

    protected final ProgressBar mProgress;
    protected final TextView mTitle;

    public InternalClassics(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, dp(15), 0, dp(15));
        mProgress = new ProgressBar(context);
        mTitle = new TextView(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dp(10);
        addView(mProgress, new LayoutParams(dp(20), dp(20)));
        addView(mTitle, titleParams);
        setState(false, false);
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTextSizeTitle(float size) {
        mTitle.setTextSize(size);
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitle.setTextColor(colors[1]);
        }
    }

    /** Title for the idle, drag-released or working state. */
    protected abstract String title(boolean released, boolean busy);

    public void setState(boolean released, boolean busy) {
        mTitle.setText(title(released, busy));
        // Only a spinner while busy; the library's classic header and footer also show an arrow
        // while idle.
        mProgress.setVisibility(busy ? VISIBLE : GONE);
    }
}
