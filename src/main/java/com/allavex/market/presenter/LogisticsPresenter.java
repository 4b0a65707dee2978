package com.allavex.market.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.market.activity.LogisticsActivity;
import com.allavex.market.entity.LogisticsBean;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Logistics entries of an order. The app names no logistics endpoint, so there are none.
 */
public class LogisticsPresenter extends BasePresenter<LogisticsActivity> {

    public Collection<LogisticsBean> getLogisticsList() {
        return new ArrayList<>();
    }
}
