/*
 * Loads the wallet's record list one page at a time for RecordDetailActivity, and also builds a
 * fixed local list of detail entries. getConsumeRecordList requests one page through PersonApi and
 * pulls the records out of the page. It then hands them to the activity together with the load
 * type it was called with. Request errors only show a toast.
 */
package com.allavex.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.net.XApi;
import com.allavex.user.activity.RecordDetailActivity;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.DetailBean;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailPresenter extends BasePresenter<RecordDetailActivity> {

    /**
     * The service is obtained once, when the presenter is constructed, and every request in this
     * class goes through it.
     */
    private PersonApi personApi = NetWorkBase.getService(PersonApi.class);

    /**
     * Page size sent with each wallet record request, so each page index from the page manager
     * asks for ten records.
     */
    private int mSize = 10;

    public void getConsumeRecordList(int loadType) {
        // The page index is looked up from loadType and the records list is taken out of the
        // GenericPageBean. pageFunction(loadType) then runs before getConsumeRecordListSuccess,
        // which receives the same loadType back.
        put(personApi.getWalletRecord(getPageManager().get(loadType), mSize)
            .compose(XApi.getScheduler()).compose(loadingTransformer()).map(GenericPageBean::getRecords).map(pageFunction(loadType))
            .subscribe(consumeRecordBeans -> getV().getConsumeRecordListSuccess(consumeRecordBeans, loadType)
            , throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * Builds twelve entries by repeating the same four statuses in the same order three times, all
     * with the same timestamp argument. A new list is returned on each call.
     */
    public List<DetailBean> createDetailList() {
        List<DetailBean> list = new ArrayList<>();
        list.add(new DetailBean(STATUS_ARRIVA_ACCOUNT, 60, 10, 1546940000, "奖励金额入账"));
        list.add(new DetailBean(STATUS_SHOPPING, 230.56f, 0, 1546940000, "购买XX商品"));
        list.add(new DetailBean(STATUS_WITHDRAW, 2000, 0, 1546940000, "支付宝提现"));
        list.add(new DetailBean(STATUS_ENTRY_ACCOUNT, 1200.6f, 200.1f, 1546940000, "奖励金额入账"));
        list.add(new DetailBean(STATUS_ARRIVA_ACCOUNT, 60, 10, 1546940000, "奖励金额入账"));
        list.add(new DetailBean(STATUS_SHOPPING, 230.56f, 0, 1546940000, "购买XX商品"));
        list.add(new DetailBean(STATUS_WITHDRAW, 2000, 0, 1546940000, "支付宝提现"));
        list.add(new DetailBean(STATUS_ENTRY_ACCOUNT, 1200.6f, 200.1f, 1546940000, "奖励金额入账"));
        list.add(new DetailBean(STATUS_ARRIVA_ACCOUNT, 60, 10, 1546940000, "奖励金额入账"));
        list.add(new DetailBean(STATUS_SHOPPING, 230.56f, 0, 1546940000, "购买XX商品"));
        list.add(new DetailBean(STATUS_WITHDRAW, 2000, 0, 1546940000, "支付宝提现"));
        list.add(new DetailBean(STATUS_ENTRY_ACCOUNT, 1200.6f, 200.1f, 1546940000, "奖励金额入账"));
        return list;
    }

    /**
     * Status strings passed as the first DetailBean argument. They hold the same values as the
     * plain-named constants below, so comparing against either name gives the same result.
     */
    public static final String STATUS_ARRIVA_ACCOUNT = "RECHARGE";
    public static final String STATUS_SHOPPING = "SHOPPING";
    public static final String STATUS_WITHDRAW = "WITHDRAW";
    public static final String STATUS_ENTRY_ACCOUNT = "ENTRY";


    public static final String RECHARGE = "RECHARGE";
    public static final String SHOPPING = "SHOPPING";
    public static final String WITHDRAW = "WITHDRAW";
    public static final String ENTRY = "ENTRY";
}
