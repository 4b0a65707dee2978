package com.allavex.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity: sets the layout, binds views, then runs initView, initEvent and initData.
 */
public abstract class LwBaseActivity<P extends IPresent> extends AppCompatActivity implements IView<P> {

    private P mP;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSetStatus()) {
            tranDecorView();
        }
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initEvent();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public void initEvent() {
    }

    /**
     * Creates the presenter on first use and attaches this view; newP may return null.
     */
    @Override
    public P getP() {
        if (mP == null) {
            mP = newP();
            if (mP != null) {
                mP.attachV(this);
            }
        }
        return mP;
    }

    /** Design sizes for screen adaptation; 0 means none. */
    protected int getAdaptSizeHorizontal() {
        return 0;
    }

    protected int getAdaptSizeVertical() {
        return 0;
    }

    public boolean isSetStatus() {
        return false;
    }

    public void tranDecorView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mP != null) {
            mP.detachV();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
