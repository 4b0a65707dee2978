/*
 * Fragment counterpart of BaseActivity's helpers: it calls the shared loading dialog and applies
 * status bar presets to the host activity through StatusBarUtil.
 */
package com.allavex.main.base;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;

import com.blankj.utilcode.util.BarUtils;
import com.allavex.base.IPresent;
import com.allavex.base.LwBaseFragment;
import com.allavex.main.R;
import com.allavex.main.StatusBarUtil;
import com.allavex.main.widget.LoadingDialog;

/**
 * 描述: 基类fragment
 */
public abstract class BaseFragment<P extends IPresent> extends LwBaseFragment<P> {

    @Override
    public void showLoading() {
        // hostActivity comes from the parent class. The dialog instance is the same one activities
        // use.
        LoadingDialog.getInstance().showLoading(hostActivity);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().hideLoading();
    }


    public void setGradientStatusBar() {
        FragmentActivity activity = getActivity();
        // Before attach or after detach there is no activity, so each status bar helper does
        // nothing.
        if (activity == null) {
            return;
        }
        StatusBarUtil.addStatusBar4Drawable(activity, R.drawable.base_rect_gradient_e60d0d_f92b2b);
    }

    public void setStatusBarWhite() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        StatusBarUtil.addStatusBar4Color(activity, Color.WHITE);
    }

    public void setStatusBarTransparent() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        StatusBarUtil.addStatusBar4Color(activity, Color.TRANSPARENT);
    }

    public void setStatusBarLightMode(boolean isLightMode) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // true requests light status bar mode on the host activity, and false clears it.
        BarUtils.setStatusBarLightMode(activity, isLightMode);
    }
}
