/*
 * Presenter for the after-sales apply activity; it adds nothing to BasePresenter.
 */
package com.allavex.market.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.market.activity.AfterSalesApplyActivity;

public class AfterSalesApplyPresenter extends BasePresenter<AfterSalesApplyActivity> {
}
