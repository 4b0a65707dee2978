// Stand-in for SmartRefreshLayout's classic load-more footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics {

    public ClassicsFooter(Context context) {
        super(context);
    }

    /** Size of the spinner in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        mProgress.getLayoutParams().width = dp(size);
        mProgress.getLayoutParams().height = dp(size);
        mProgress.requestLayout();
        return this;
    }

    @Override
    protected String title(boolean released, boolean busy) {
        // Ignores released, unlike the library footer, which shows a release-to-load title.
        return busy ? "正在加载..." : "上拉加载更多";
    }
}
