/*
 * Paints a colour or drawable behind an activity's status bar. Each public entry first hides any
 * tagged bar view under the decor view and makes the system bar transparent so content can draw
 * beneath it. It then shows again, or creates, one view tagged TAG_ALPHA inside the content frame
 * and sets its background. Because the view is found by its tag, repeated calls reuse a single
 * view instead of stacking new ones.
 */
package com.allavex.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;

/**
 * 描述：状态栏工具类
 */
public class StatusBarUtil {

    /**
     * Marks the added status bar view; both lookups depend on this tag to find the view again.
     */
    public static final String TAG_ALPHA = "TAG_ALPHA";

    //添加状态栏并添加背景（适用于所有Activity，统一处理）
    public static void addStatusBar4Drawable(Activity activity, @DrawableRes int drawableId) {
        // The decor search also reaches views inside the content frame, so the view hidden here is
        // the same one addStatusBar makes visible again two steps later.
        hideAlphaView(activity.getWindow());
        transparentStatusBar(activity);
        View statusBarView = addStatusBar(activity, false);
        changeStatusBarBackground(statusBarView, drawableId);
    }

    //添加状态栏并设置颜色（适用于所有Activity，统一处理）
    public static void addStatusBar4Color(Activity activity, @ColorInt int color) {
        hideAlphaView(activity.getWindow());
        transparentStatusBar(activity);
        View statusBarView = addStatusBar(activity, false);
        changeStatusBarColor(statusBarView, color);
    }

    private static void changeStatusBarBackground(@NonNull View statusBarView, @DrawableRes int drawableId) {
        statusBarView.setBackgroundResource(drawableId);
    }

    private static void changeStatusBarColor(@NonNull View statusBarView, @ColorInt int color) {
        statusBarView.setBackgroundColor(color);
    }

    /**
     * addToDecor chooses the parent: false, which both public callers pass, uses the
     * android.R.id.content frame.
     */
    private static View addStatusBar(Activity activity, boolean addToDecor) {
        ViewGroup self = addToDecor ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        View alphaView = self.findViewWithTag(TAG_ALPHA);
        if (alphaView != null) {
            if (alphaView.getVisibility() == View.GONE) {
                alphaView.setVisibility(View.VISIBLE);
            }
        } else {
            alphaView = createStatusBarView(activity);
            self.addView(alphaView);
        }
        return alphaView;
    }

    private static void hideAlphaView(Window window) {
        ViewGroup self = (ViewGroup) window.getDecorView();
        View alphaView = self.findViewWithTag(TAG_ALPHA);
        if (alphaView == null) {
            return;
        }
        alphaView.setVisibility(View.GONE);
    }

    private static void transparentStatusBar(Activity activity) {
        // Below API 19 the window flags stay as they are, but the caller still adds the coloured
        // view.
        if (android.os.Build.VERSION.SDK_INT < 19) {
            return;
        }
        Window window = activity.getWindow();
        // API 21 and up draws the bar background itself, lays content out under the bar and makes
        // the bar colour transparent; API 19 and 20 only have the translucent flag.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static View createStatusBarView(Context context) {
        View view = new View(context);
        // Full width and exactly the status bar height, so it covers the strip the transparent bar
        // now leaves to the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                BarUtils.getStatusBarHeight());
        view.setLayoutParams(params);
        view.setTag(TAG_ALPHA);
        return view;
    }

}
