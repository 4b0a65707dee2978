package com.allavex.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.rxbus.RxBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates and binds the layout, then runs initView, initEvent and initData.
 */
public abstract class LwBaseFragment<P extends IPresent> extends Fragment implements IView<P> {

    protected AppCompatActivity hostActivity;

    private P mP;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initEvent();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initEvent();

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions made in initEvent end with the view they update.
        RxBus.getInstance().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mP != null) {
            mP.detachV();
            // The same instance added again (after a replace) gets a new presenter for its new view.
            mP = null;
        }
    }
}
