package com.allavex.user.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.user.fragment.ActivitiesOrderFragment;

import java.util.ArrayList;

public class ActivitiesOrderFrgmtPresenter extends BasePresenter<ActivitiesOrderFragment> {

    public void getOrderDetail(Double activitiesId, String state) {
        // No endpoint in the code serves an activity's orders, so the list stays empty.
        getV().onGetOrderDetailSuccess(new ArrayList<>());
    }
}
