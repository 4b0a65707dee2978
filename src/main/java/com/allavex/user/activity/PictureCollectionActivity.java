/*
 * Sets up an activity that inflates user_activity_picture_collection and creates a
 * PictureCollectionPresenter. Its data and view hooks are empty, and initEvent only defers to
 * BaseActivity.
 */
package com.allavex.user.activity;

import android.os.Bundle;

import com.allavex.main.base.BaseActivity;
import com.allavex.user.R;
import com.allavex.user.presenter.PictureCollectionPresenter;

public class PictureCollectionActivity extends BaseActivity<PictureCollectionPresenter> {
    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_picture_collection;
    }

    @Override
    public PictureCollectionPresenter newP() {
        return new PictureCollectionPresenter();
    }
}
