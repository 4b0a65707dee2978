package com.allavex.find.presenter;

import com.allavex.find.activity.MyActivitiesActivity;
import com.allavex.main.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; it only fixes the view type to MyActivitiesPresenter's
 * MyActivitiesActivity.
 */
public class MyActivitiesPresenter extends BasePresenter<MyActivitiesActivity> {
}
