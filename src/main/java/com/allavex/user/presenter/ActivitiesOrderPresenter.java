/*
 * Passes the id from getDetail straight back to the view's onGetXxxSuccess, with no request made.
 */
package com.allavex.user.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.user.activity.ActivitiesOrderActivity;

public class ActivitiesOrderPresenter extends BasePresenter<ActivitiesOrderActivity> {

    public void getDetail(double id) {
        getV().onGetXxxSuccess(id);
    }

}
