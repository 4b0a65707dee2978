package com.allavex.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog fragment showing the layout of {@link #getLayoutId()}. The window settings are applied
 * in onStart, so they may be set up to then (e.g. in onCreate).
 */
public abstract class BaseDialog extends DialogFragment {

    private float mWidthPercent;
    private int mAnimationsStyleId;
    private boolean mAnimationEnable = true;
    private boolean mTransparent;
    // Manager of an add that has not run yet, so a second showDialog does not add twice.
    private FragmentManager mPendingManager;

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Called once the layout is inflated, to fill its views.
     */
    public abstract void onCreateView(DialogViewHolder holder, BaseDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPendingManager = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        onCreateView(new DialogViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        if (mTransparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (mWidthPercent > 0) {
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * mWidthPercent),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!mAnimationEnable) {
            window.setWindowAnimations(0);
        } else if (mAnimationsStyleId != 0) {
            window.setWindowAnimations(mAnimationsStyleId);
        }
    }

    /**
     * Adds the dialog to the activity; after the activity saved its state the add still goes
     * through (or is dropped if the activity is gone) instead of throwing.
     */
    public void showDialog(AppCompatActivity activity) {
        if (isAdded() || (mPendingManager != null && !mPendingManager.isDestroyed())) {
            return;
        }
        mPendingManager = activity.getSupportFragmentManager();
        mPendingManager.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }

    /**
     * Width as a fraction of the screen width; 0 keeps the layout's own width.
     */
    public void setDialogWidthPercent(float percent) {
        mWidthPercent = percent;
    }

    /**
     * Whether back and outside touches close the dialog.
     */
    public void setCanCancel(boolean cancel) {
        setCancelable(cancel);
    }

    /**
     * Window animation style; 0 keeps the theme's animation.
     */
    public void setAnimationsStyleId(@StyleRes int styleId) {
        mAnimationsStyleId = styleId;
    }

    public void setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
    }

    /**
     * A transparent window background, so only the layout's own background shows.
     */
    public void setTransparent(boolean transparent) {
        mTransparent = transparent;
    }
}
