package com.allavex.find.presenter;

import com.allavex.find.activity.FindDetailActivity;
import com.allavex.main.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; it only fixes the view type to FindDetailActivity.
 */
public class FindDetailPresenter extends BasePresenter<FindDetailActivity> {
}
