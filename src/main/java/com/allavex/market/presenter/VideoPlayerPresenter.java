/*
 * Presenter for VideoPlayerActivity that adds nothing to what BasePresenter does.
 */
package com.allavex.market.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.market.activity.VideoPlayerActivity;

public class VideoPlayerPresenter extends BasePresenter<VideoPlayerActivity> {}
