/*
 * Presenter for the level-two after-sales apply activity; it adds nothing to BasePresenter.
 */
package com.allavex.market.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.market.activity.AfterSalesApplyLevel2Activity;

public class AfterSalesApplyLevel2Presenter extends BasePresenter<AfterSalesApplyLevel2Activity> {
}
