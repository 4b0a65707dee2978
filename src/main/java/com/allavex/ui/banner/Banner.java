/*
 * A carousel: a FrameLayout holding a full-size ViewPager whose adapter repeats the data LOOPS
 * times when there is more than one item. loadImagePaths copies the list, installs a new adapter
 * and jumps to the middle page. A self-reposting Runnable moves one page forward every
 * DELAY_MILLIS; touch down, detach and reload remove it, and touch up, cancel and attach post it
 * again. Each page is built by the loader for the item at position % size, and clicks report that
 * data index.
 */
package com.allavex.ui.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allavex.ui.banner.loader.BannerLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping carousel: one page per data item, built by the {@link BannerLoader}. With more than one
 * item it advances every few seconds, pausing while touched or detached.
 */
public class Banner extends FrameLayout {

    /**
     * The wait between automatic advances, and before the first advance after a touch ends or the
     * view is attached.
     */
    private static final long DELAY_MILLIS = 3000;
    // Pages per item; the pager starts in the middle so it can move both ways.
    private static final int LOOPS = 1000;

    private final ViewPager mPager;
    private final List<Object> mData = new ArrayList<>();
    private BannerLoader mLoader;
    private OnBannerClickListener mListener;
    /**
     * Reposts itself after each advance, so a single post keeps the carousel moving until
     * removeCallbacks.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            postDelayed(this, DELAY_MILLIS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Must be set before pages are created, because instantiateItem calls it without a check. It
     * is used through raw types, so its data type must match the list items.
     */
    public void setBannerLoader(BannerLoader<?, ?> loader) {
        mLoader = loader;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the pages with one per item; call after setBannerLoader.
     */
    public void loadImagePaths(List<?> list) {
        // Stops first so that no advance is pending while the data and adapter are replaced.
        stopLoop();
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        // A new adapter rebuilds every page. With 0 or 1 item the pager gets no jump and no loop.
        mPager.setAdapter(new BannerAdapter());
        if (mData.size() > 1) {
            // Example: 5 items give 5000 pages. The start is page 2500, and 2500 % 5 is 0, so the
            // first item shows with 2500 pages on either side.
            mPager.setCurrentItem(mData.size() * LOOPS / 2, false);
            startLoop();
        }
    }

    private void startLoop() {
        // Removing first keeps at most one mNext queued, even when attach and touch-up both start
        // the loop.
        removeCallbacks(mNext);
        // An empty or single-item list never advances, so attach and touch-up do nothing for it.
        if (mData.size() > 1) {
            postDelayed(mNext, DELAY_MILLIS);
        }
    }

    private void stopLoop() {
        removeCallbacks(mNext);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Pauses while a finger is down; up or cancel restarts with a full delay.
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        // The event is always passed on, so the pager still handles swipes and clicks.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending advance before detaching so the Runnable does not keep reposting.
        stopLoop();
        super.onDetachedFromWindow();
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One item gives a single page and zero items give none, so the modulo below never
            // runs on an empty list.
            return mData.size() > 1 ? mData.size() * LOOPS : mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Maps a page back to its item: with 5 items, page 2503 shows item 3.
            int index = position % mData.size();
            // Each instantiation builds a new view; pages removed by destroyItem are not reused.
            View view = mLoader.createView(getContext());
            mLoader.loadView(getContext(), mData.get(index), view);
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    // Reports the data index captured for this page, not the pager position.
                    mListener.onBannerClick(index);
                }
            });
            // The same view is added and returned, because isViewFromObject matches pages by
            // identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }
}
