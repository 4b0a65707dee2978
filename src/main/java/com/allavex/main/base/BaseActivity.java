/*
 * Base activity that scales the screen density to a 360-unit-wide design before creation, hides
 * the soft keyboard when a touch lands outside the focused EditText, and offers status bar presets
 * and a shared loading dialog. It tracks whether the activity is resumed. An unauthorized-network
 * event from RxBus opens the login screen only while that flag is true, so just the foreground
 * activity reacts. The RxBus registration made in initEvent is undone in onDestroy, and
 * placeholder data for empty pages is created lazily.
 */
package com.allavex.main.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.allavex.base.IPresent;
import com.allavex.base.LwBaseActivity;
import com.allavex.main.R;
import com.allavex.main.StatusBarUtil;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.main.event.NetUnauthorizedEvent;
import com.allavex.main.widget.LoadingDialog;
import com.allavex.net.XApi;
import com.allavex.router.RouterServices;
import com.allavex.rxbus.RxBus;

/**
 * 描述: 基类activity
 */
public abstract class BaseActivity<P extends IPresent> extends LwBaseActivity<P> {

    /** activity/fragment当前状态是否可操作 */
    private boolean isResume = false;

    /** 空布局占位提示数据 */
    private EmptyPageBean mEmptyPageBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the density changes are already in place when the base
        // class sets up the activity.
        adaptScreen(this, 360, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause so activities further back in the stack ignore unauthorized events.
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        // Undoes the register call made in initEvent.
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected final int getAdaptSizeHorizontal() {
        return 0;
    }

    @Override
    protected final int getAdaptSizeVertical() {
        return 0;
    }

    @Override
    public void tranDecorView() {
        // API 21 and up gets a transparent bar with content laid out beneath it and light status
        // bar mode. API 19 and 20 fall back to the translucent flag, and older versions change
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//大于5.0
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            BarUtils.setStatusBarLightMode(this, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//大于安卓4.4
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * 点击外部关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked. The event is always passed on
        // afterwards, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断触摸点是否落在当前获得焦点的EditText之外
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean flag = false;
        // Only a focused EditText counts; any other focused view, or none, leaves the keyboard
        // alone.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are exclusive. With left 100 and width 200, a touch at x 100 or x 300
            // counts as outside and hides the keyboard, while x 150 inside the vertical range does
            // not.
            if (!(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                // 点击了EditText之外的区域
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 屏幕适配
     *
     * @param designSize 设计稿尺寸
     * @param isHorizRef true，参考宽度
     */
    public static void adaptScreen(Activity activity, int designSize, boolean isHorizRef) {
        /* 获取系统宽高 */
        DisplayMetrics systemDm = Resources.getSystem().getDisplayMetrics();
        /* 获取Application的DisplayMetrics */
        DisplayMetrics appDm = Utils.getApp().getResources().getDisplayMetrics();
        /* 获取Activity的DisplayMetrics */
        DisplayMetrics activityDm = activity.getResources().getDisplayMetrics();
        // With width as reference, density becomes width in pixels over the design size. A
        // 1080-pixel-wide screen with 360 gives 3.0, so 360 dp spans the full width.
        if (isHorizRef) {
            // 设计桌面屏幕密度
            activityDm.density = activityDm.widthPixels / (float) designSize;
        } else {
            activityDm.density = activityDm.heightPixels / (float) designSize;
        }
        ScreenUtils.getScreenWidth();
        float systemScaledDensity = systemDm.scaledDensity;
        float systemDensity = systemDm.density;
        // 设计桌面字体缩放
        activityDm.scaledDensity = activityDm.density;
        // 设计桌面像素密度
        activityDm.densityDpi = (int) (160 * activityDm.density);
        // scaledDensity was set equal to density above, so the system font scale is ignored, and
        // densityDpi is 160 times density, which is 480 in the 3.0 example. The same values are
        // copied onto the application metrics so resources read through the application context
        // match.
        appDm.density = activityDm.density;
        appDm.scaledDensity = activityDm.scaledDensity;
        appDm.densityDpi = activityDm.densityDpi;

    }

    /**
     * Puts a gradient drawable behind the status bar; the white and transparent presets below use
     * plain colours through the same helper.
     */
    public void setGradientStatusBar() {
        StatusBarUtil.addStatusBar4Drawable(this, R.drawable.base_rect_gradient_e60d0d_f92b2b);
    }

    public void setStatusBarWhite() {
        StatusBarUtil.addStatusBar4Color(this, Color.WHITE);
    }

    public void setStatusBarTransparent() {
        StatusBarUtil.addStatusBar4Color(this, Color.TRANSPARENT);
    }

    @Override
    public void showLoading() {
        // One loading dialog instance is shared, and it is shown against this activity.
        LoadingDialog.getInstance().showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().hideLoading();
    }

    @Override
    public void initEvent() {
        RxBus.getInstance().register(this)
                .ofType(NetUnauthorizedEvent.class)
                .compose(XApi.getScheduler())
                .subscribe(netUnauthorizedEvent -> {
                    // Only the resumed activity opens the login screen, so one event does not
                    // start it from every activity in the stack.
                    if (isResume) {
                        Log.i("LwBaseActivity", "账号登录异常");
                        RouterServices.sUserRouter.startLoginActivity(this);
                    }
                });
    }

    public void setEmptyPageBean(@DrawableRes int res, String text) {
        mEmptyPageBean = new EmptyPageBean(res, text);
    }

    /**
     * Lazily creates a default with image id 0, which the empty-page binder hides, and the generic
     * no-data text; setEmptyPageBean replaces it.
     */
    public EmptyPageBean getEmptyPageBean() {
        if (mEmptyPageBean == null) {
            mEmptyPageBean = new EmptyPageBean(0, getString(R.string.base_empty_data));
        }
        return mEmptyPageBean;
    }

    @Override
    public boolean isSetStatus() {
        return true;
    }
}
