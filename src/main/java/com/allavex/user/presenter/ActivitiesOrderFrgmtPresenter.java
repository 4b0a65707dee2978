package com.allavex.user.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.user.entity.ActivitiesOrderBean;
import com.allavex.user.fragment.ActivitiesOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesOrderFrgmtPresenter extends BasePresenter<ActivitiesOrderFragment> {

    /**
     * No endpoint serves an activity's orders, so, like ActivitiesOrderPresenter's header, the
     * list is local: three rows numbered from the activity id and the state's position.
     */
    public void getOrderDetail(Double activitiesId, String state) {
        long base = (long) (activitiesId == null ? 0 : activitiesId.doubleValue()) * 100
                + (state == null ? 0 : Math.abs(state.hashCode() % 10)) * 10;
        List<ActivitiesOrderBean> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            list.add(new ActivitiesOrderBean(base + i, System.currentTimeMillis() - i * 3600_000L));
        }
        getV().onGetOrderDetailSuccess(list);
    }
}
