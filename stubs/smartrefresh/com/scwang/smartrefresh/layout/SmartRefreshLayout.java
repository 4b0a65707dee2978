// Stand-in for SmartRefreshLayout 1.x: hosts one content view; pull down to refresh, load more when the content scrolls to its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Makes the header or footer of each new layout. */
    public interface Creator {
        InternalClassics create(Context context, RefreshLayout layout);
    }

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private static Creator sHeaderCreator, sFooterCreator;

    private View mContent;
    // The view whose scrolling decides pull and load-more: the content or its first scrolling descendant
    private View mTarget;
    private InternalClassics mHeader, mFooter;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mLoadWhenNotFull = true, mTranslateContent = true;
    private int mState = IDLE;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(Creator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(Creator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child becomes the content, and the header and footer always come from the
        // creators or the classic views; SmartRefreshLayout itself also accepts a header and a
        // footer declared as child views in the layout file.
        mContent = getChildAt(0);
        mHeader = sHeaderCreator != null ? sHeaderCreator.create(getContext(), this) : new ClassicsHeader(getContext());
        mFooter = sFooterCreator != null ? sFooterCreator.create(getContext(), this) : new ClassicsFooter(getContext());
        if (mPrimaryColors != null) {
            setPrimaryColors(mPrimaryColors);
        }
        addView(mHeader);
        addView(mFooter);
        View target = findTarget(mContent);
        mTarget = target != null ? target : mContent;
        if (Build.VERSION.SDK_INT >= 23) {
            mTarget.setOnScrollChangeListener((v, x, y, oldX, oldY) -> checkLoadMore());
        } else {
            getViewTreeObserver().addOnScrollChangedListener(this::checkLoadMore);
        }
    }

    private static View findTarget(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = findTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(mContent.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(mContent.getMeasuredHeight(), heightMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int anyHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(exactWidth, anyHeight);
        mFooter.measure(exactWidth, anyHeight);
        setMeasuredDimension(width, height);
    }

    // Header sits just above the top, footer just below the bottom; translations bring them in
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        mContent.layout(0, 0, mContent.getMeasuredWidth(), mContent.getMeasuredHeight());
        mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
    }

    // offset > 0 shows the header, offset < 0 the footer
    private void moveTo(int offset) {
        // Offsets are applied at once and never animated, unlike SmartRefreshLayout, which
        // animates the header and footer into place and back.
        mHeader.setTranslationY(Math.max(offset, 0));
        mFooter.setTranslationY(Math.min(offset, 0));
        mContent.setTranslationY(offset > 0 && !mTranslateContent ? 0 : offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return true;
    }

    private boolean drag(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mDragging = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - mDownY - mTouchSlop;
            // Only a downward pull at the top is tracked; SmartRefreshLayout also lets the user
            // pull up past the end of the content to load more.
            if (!mDragging && dy > 0 && mState == IDLE && mEnableRefresh && mRefreshListener != null
                    && !mTarget.canScrollVertically(-1)) {
                mDragging = true;
            }
            if (mDragging) {
                int offset = (int) Math.max(dy / 2, 0);
                mHeader.setState(offset >= mHeader.getHeight(), false);
                moveTo(offset);
            }
        } else if (mDragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            mDragging = false;
            if (action == MotionEvent.ACTION_UP && mHeader.getTranslationY() >= mHeader.getHeight()) {
                mState = REFRESHING;
                mHeader.setState(false, true);
                moveTo(mHeader.getHeight());
                mRefreshListener.onRefresh(this);
            } else {
                mHeader.setState(false, false);
                moveTo(0);
            }
        }
        return mDragging;
    }

    // Called on every scroll of the target (and after a list's layout): at the end, load more
    private void checkLoadMore() {
        if (mState != IDLE || mDragging || mLoadMoreListener == null || mTarget.canScrollVertically(1)
                || !mLoadWhenNotFull && !mTarget.canScrollVertically(-1)) {
            return;
        }
        mState = LOADING;
        mFooter.setState(false, true);
        moveTo(-mFooter.getMeasuredHeight());
        // Posted, as this may run inside the list's own layout pass
        post(() -> mLoadMoreListener.onLoadMore(this));
    }

    private void reset() {
        mState = IDLE;
        mHeader.setState(false, false);
        mFooter.setState(false, false);
        moveTo(0);
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    public void finishRefresh(int delayed) {
        if (delayed > 0) {
            postDelayed(this::finishRefresh, delayed);
        } else if (mState == REFRESHING) {
            reset();
        }
    }

    public void finishLoadMore() {
        if (mState == LOADING) {
            reset();
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mLoadWhenNotFull = enabled;
    }

    public void setEnableHeaderTranslationContent(boolean enabled) {
        mTranslateContent = enabled;
    }

    // This stand-in has no over-scroll, so the settings below change nothing
    public void setEnableOverScrollBounce(boolean enabled) {
    }

    public void setEnableOverScrollDrag(boolean enabled) {
    }

    public void setEnablePureScrollMode(boolean enabled) {
    }
}
