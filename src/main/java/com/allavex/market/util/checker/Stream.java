package com.allavex.market.util.checker;

import android.support.v7.widget.RecyclerView;

/**
 * One requested change of a check state, passed along the interceptor chain.
 */
public class Stream {
    private final Object mD;
    final RecyclerView.ViewHolder mHolder;
    private final boolean mToCheck;

    Stream(Object d, RecyclerView.ViewHolder holder, boolean toCheck) {
        mD = d;
        mHolder = holder;
        mToCheck = toCheck;
    }

    /** The item whose state is to change. */
    public Object getD() {
        return mD;
    }

    /** True when the item is to be checked, false when unchecked. */
    public boolean isToCheck() {
        return mToCheck;
    }
}
