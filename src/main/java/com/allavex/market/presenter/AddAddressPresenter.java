/*
 * Drives the add/edit address screen. It sends add, modify and fetch requests through AddressApi,
 * passes each result to the matching activity callback, and toasts the error message on failure.
 * parseAreaJson reads the bundled area.json asset and splits the province tree into parallel city
 * and district lists for the activity. parseIndex walks a province list of that shape with a
 * nine-digit area code to find the position at each level, so it needs the list from
 * parseAreaJson.
 */
package com.allavex.market.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.market.activity.AddAddressActivity;
import com.allavex.market.api.AddressApi;
import com.allavex.market.entity.AddressReqBean;
import com.allavex.market.entity.AreaBean;
import com.allavex.market.util.Utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class AddAddressPresenter extends BasePresenter<AddAddressActivity> {

    AddressApi mApi = NetWorkBase.getService(AddressApi.class);

    public void addAddress(AddressReqBean bean) {
        put(mApi.addAddress(bean).compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean1 -> getV().onAddAddress(bean1),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    public void modifyAddress(AddressReqBean bean) {
        put(mApi.modifyAddress(bean).compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean1 -> getV().onModify(bean1),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    public void getAddress(String addressId) {
        // Long.parseLong throws NumberFormatException on a null, empty or non-numeric id before
        // any request is built, so the caller must pass a numeric string.
        put(mApi.getAddress(Long.parseLong(addressId))
                .compose(threadTransformer())
                .subscribe(bean -> getV().onGetAddress(bean),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    public void parseAreaJson(boolean isModify) {
        // Reading and parsing happen inside Flowable.create, so an exception from either goes to
        // the error toast instead of escaping from this method.
        put(Flowable.create((FlowableOnSubscribe<List<AreaBean>>) e -> {
                    String areaJson = Utils.getJson("area.json", getV());
                    // The anonymous TypeToken carries the generic List<AreaBean> type, so Gson
                    // builds AreaBean elements instead of maps.
                    List<AreaBean> areaBeans = new Gson().fromJson(areaJson, new TypeToken<List<AreaBean>>() {
                    }.getType());
                    e.onNext(areaBeans);
                    e.onComplete();
                }, BackpressureStrategy.BUFFER)
                        .compose(threadTransformer())
                        .compose(loadingTransformer())
                        .subscribe(provinceBeans -> {
                            // These lists run in step with provinceBeans: cityBeans.get(p) is the
                            // children of province p, and areaBeans.get(p).get(c) is the children
                            // of city c in that province.
                            List<List<AreaBean>> cityBeans = new ArrayList<>();
                            List<List<List<AreaBean>>> areaBeans = new ArrayList<>();
                            for (AreaBean province : provinceBeans) {
                                List<AreaBean> cities = province.getChildren();
                                cityBeans.add(cities);
                                List<List<AreaBean>> areas = new ArrayList<>();
                                for (AreaBean city : cities) {
                                    areas.add(city.getChildren());
                                }
                                areaBeans.add(areas);
                            }
                            // isModify is not used here; it is handed back unchanged with the
                            // three lists.
                            getV().onParseAreaJson(provinceBeans, cityBeans, areaBeans, isModify);
                        }, e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * 根据9位areaCode解析各级区域在列表中的下标
     */
    public void parseIndex(List<AreaBean> areas, String areaCode) {
        // A code that is null, empty or not exactly nine characters returns without calling the
        // view, so no edit-mode callback fires.
        if (TextUtils.isEmpty(areaCode) || areaCode.length() != 9) {
            return;
        }
        // There is one slot per level. A level with no match keeps 0, so an unmatched code is
        // reported as the first entry at that level.
        int[] index = new int[4];
        getIndex(index, areas, areaCode);

        getV().onParseAreaWithEditMode(index[0], index[1], index[2], index[3]);
    }

    private void getIndex(int[] index, List<AreaBean> lastList, String code) {
        getIndex(index, 0, lastList, code);
    }

    /**
     * Steps 0 to 2 compare against the first step*2+2 characters of the code, and step 3 compares
     * the full code. For code "123456789" the keys are "12", "1234", "123456" and then
     * "123456789". A match stores its position and descends into its children at the next step.
     */
    private void getIndex(int[] index, int step, List<AreaBean> lastList, String code) {
        // index.length sets the depth, so the recursion stops after the fourth level.
        if (step >= index.length) {
            return;
        }
        // 前几级按编码前缀匹配，最后一级匹配完整编码
        String provinceCode;
        if (step == index.length - 1) {
            provinceCode = code;
        } else {
            provinceCode = code.substring(0, step * 2 + 2);
        }
        int lastListSize = lastList.size();

        for (int i = 0; i < lastListSize; i++) {
            AreaBean province = lastList.get(i);

            // Null entries in a level are skipped rather than compared.
            if (province == null) {
                continue;
            }
            if (province.getCode().equals(provinceCode)) {
                index[step] = i;
                step += 1;
                getIndex(index, step, province.getChildren(), code);
            }
        }
    }
}
