package com.allavex.find.presenter;

import com.allavex.find.activity.ActivitiesDetailActivity;
import com.allavex.main.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; it only fixes the view type to ActivitiesDetailActivity.
 */
public class ActivitiesDetailPresenter extends BasePresenter<ActivitiesDetailActivity> {
}
