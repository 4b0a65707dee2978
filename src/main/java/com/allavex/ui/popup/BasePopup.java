package com.allavex.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builder around a PopupWindow. {@link #initAttributes()} runs in the constructor and sets the
 * subclass defaults, so setters chained by the caller override them. The window and content view
 * are built on {@link #create()} or the first show, which then calls
 * {@link #initViews(View, BasePopup)} once. Without a context, the shown-at view's context is used.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup> {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mOutsideTouchable = true;
    private boolean mDimEnable;
    private int mDimColor = 0x99000000;
    private int mAnimationStyle = -1;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private View mAnchorView;
    private int mXGravity = 3;
    private View mDimView;
    private ColorDrawable mDimDrawable;

    protected BasePopup() {
        initAttributes();
    }

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    /**
     * Called after the window was dismissed and the dismiss listener ran.
     */
    protected void onPopupWindowDismiss() {
    }

    public T setContext(Context context) {
        mContext = context;
        return (T) this;
    }

    public Context getContext() {
        return mContext;
    }

    public T setContentView(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
        return (T) this;
    }

    public T setWidth(int width) {
        mWidth = width;
        return (T) this;
    }

    public T setHeight(int height) {
        mHeight = height;
        return (T) this;
    }

    /**
     * The popup always takes focus (for text input and the back key); this sets whether a touch
     * outside closes it.
     */
    public T setFocusAndOutsideEnable(boolean enable) {
        mOutsideTouchable = enable;
        return (T) this;
    }

    public T setOutsideTouchable(boolean touchable) {
        mOutsideTouchable = touchable;
        return (T) this;
    }

    /**
     * Covers the window the popup is shown over with the dim color while it shows.
     */
    public T setBackgroundDimEnable(boolean enable) {
        mDimEnable = enable;
        return (T) this;
    }

    public T setDimColor(@ColorInt int color) {
        mDimColor = color;
        return (T) this;
    }

    public T setAnimationStyle(@StyleRes int style) {
        mAnimationStyle = style;
        return (T) this;
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return (T) this;
    }

    public T setAnchorView(View anchorView) {
        mAnchorView = anchorView;
        return (T) this;
    }

    /**
     * Horizontal gravity for {@link #showAtAnchorView()}, see {@link #showAtAnchorView(View, int, int, int, int)}.
     */
    public T setXGravity(int xGravity) {
        mXGravity = xGravity;
        return (T) this;
    }

    /**
     * Builds the window and content view now (once); initViews runs here.
     */
    public T create() {
        if (mPopupWindow != null) {
            return (T) this;
        }
        mContentView = LayoutInflater.from(getContext()).inflate(mLayoutId, null, false);
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(mAnimationStyle);
        // A focused popup gets outside touches too; they are swallowed when they must not close it.
        mPopupWindow.setTouchInterceptor((v, e) -> !mOutsideTouchable && (e.getAction() == MotionEvent.ACTION_OUTSIDE
                || e.getAction() == MotionEvent.ACTION_DOWN && (e.getX() < 0 || e.getY() < 0
                || e.getX() >= v.getWidth() || e.getY() >= v.getHeight())));
        mPopupWindow.setOnDismissListener(() -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
            if (mDimView != null) {
                mDimView.getOverlay().remove(mDimDrawable);
                mDimView = null;
            }
            onPopupWindowDismiss();
        });
        initViews(mContentView, (T) this);
        return (T) this;
    }

    /**
     * Builds if needed and dims; false when already showing.
     */
    private boolean prepare(View view) {
        if (isShowing()) {
            return false;
        }
        if (mContext == null) {
            mContext = view.getContext();
        }
        create();
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        if (mDimEnable) {
            mDimView = view.getRootView();
            mDimDrawable = new ColorDrawable(mDimColor);
            mDimDrawable.setBounds(0, 0, mDimView.getWidth(), mDimView.getHeight());
            mDimView.getOverlay().add(mDimDrawable);
        }
        return true;
    }

    public void showAtLocation(View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (prepare(parent)) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    /**
     * Shows at the anchor view set by {@link #setAnchorView}, below it, with the x gravity set.
     */
    public void showAtAnchorView() {
        showAtAnchorView(mAnchorView, 2, mXGravity, 0, 0);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity, 0, 0);
    }

    /**
     * Shows relative to the anchor, then moved by x and y.
     *
     * @param yGravity 0 centered, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned
     * @param xGravity 0 centered, 1 left of it, 2 right of it, 3 left edges aligned, 4 right edges aligned
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (!prepare(anchor)) {
            return;
        }
        View root = anchor.getRootView();
        mContentView.measure(measureSpec(mWidth, root.getWidth()), measureSpec(mHeight, root.getHeight()));
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        // Offsets are from the anchor's bottom-left corner.
        switch (yGravity) {
            case 0: y -= (anchor.getHeight() + height) / 2; break;
            case 1: y -= anchor.getHeight() + height; break;
            case 3: y -= anchor.getHeight(); break;
            case 4: y -= height; break;
            default: break;
        }
        switch (xGravity) {
            case 0: x += (anchor.getWidth() - width) / 2; break;
            case 1: x -= width; break;
            case 2: x += anchor.getWidth(); break;
            case 4: x += anchor.getWidth() - width; break;
            default: break;
        }
        mPopupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    private static int measureSpec(int size, int max) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(max, size == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * The content view, or null before the popup is built.
     */
    public View getContentView() {
        return mContentView;
    }
}
