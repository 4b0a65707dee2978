// Stand-in for SmartRefreshLayout's classic refresh header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics {

    public ClassicsHeader(Context context) {
        super(context);
    }

    @Override
    protected String title(boolean released, boolean busy) {
        return busy ? "正在刷新..." : released ? "释放立即刷新" : "下拉可以刷新";
    }
}
