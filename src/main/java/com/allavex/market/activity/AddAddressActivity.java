/*
 * Screen for adding or editing a receiving address. It enters edit mode when an "id" extra is
 * present. In that mode the presenter loads the address. onGetAddress fills the fields and asks
 * for the area tree with the edit flag set. onParseAreaJson caches the tree and asks the presenter
 * for the indexes of the saved area code, and onParseAreaWithEditMode applies them. In add mode
 * the tree is parsed only on the first tap of the area field, which then opens the picker. confirm
 * validates the form and submits it; either success callback returns RESULT_OK and finishes.
 */
package com.allavex.market.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.R2;
import com.allavex.market.entity.AddressReqBean;
import com.allavex.market.entity.AreaBean;
import com.allavex.market.entity.ReceiverBean;
import com.allavex.market.presenter.AddAddressPresenter;
import com.allavex.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 添加、修改收货地址
 */

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> {

    @BindView(R2.id.et_name)
    EditText mEtName;
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.tv_area)
    TextView mTvArea;
    @BindView(R2.id.tv_street)
    TextView mTvStreet;
    @BindView(R2.id.et_detail)
    EditText mEtDetail;
    @BindView(R2.id.title_bar)
    TitleBar mTitleBar;

    //省市区
    private List<AreaBean> mOptions1Items = new ArrayList<>();
    /**
     * Parallel to mOptions1Items: entry i holds the cities of province i, as read by
     * showAreaPicker with get(options1).get(options2).
     */
    private List<List<AreaBean>> mOptions2Items = new ArrayList<>();
    /**
     * Entry [i][j] holds the counties of city j in province i; the chosen county's children are
     * the streets.
     */
    private List<List<List<AreaBean>>> mOptions3Items = new ArrayList<>();

    //保存当前区级选择
    private AreaBean mSelectCounty;
    /**
     * The chosen street; only its code identifies the area in the submitted request.
     */
    private AreaBean mSelectStreet;
    private ReceiverBean mReceiverBean;
    boolean isEditMode = false;
    private String mId;
    /**
     * Picker positions of the current selection, where -1 means nothing is chosen yet. The pickers
     * use them to preselect the previous choice.
     */
    private int mProvinceIndex = -1;
    private int mCityIndex = -1;
    private int mCountyIndex = -1;
    private int mStreetIndex = -1;

    /**
     * Passing an id switches the screen to edit mode. confirm later runs Long.parseLong on this
     * string, so it must be numeric.
     */
    public static Intent getEditIntent(Context context, String id) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();
        mId = getIntent().getStringExtra("id");
        // A missing or empty id leaves the screen in add mode with the layout's default title.
        if (!TextUtils.isEmpty(mId)) {
            isEditMode = true;
            mTitleBar.setTitleText("修改地址");
        }
    }

    @Override
    public void initData() {
        // onParseAreaJson reads mReceiverBean.getAreaCode(), so the area tree is requested once
        // the address has arrived.
        if (isEditMode) {
            getP().getAddress(mId);
        }
    }

    public void onGetAddress(ReceiverBean receiverBean) {
        mReceiverBean = receiverBean;
        mEtName.setText(receiverBean.getContact());
        mEtDetail.setText(receiverBean.getAddress());
        mEtPhone.setText(receiverBean.getMobile());
        // true makes onParseAreaJson resolve indexes for the saved area code instead of opening
        // the picker.
        getP().parseAreaJson(true);
    }

    public void onModify(ReceiverBean bean) {
        ToastUtils.showShort("修改成功");
        // RESULT_OK is what the caller checks before reloading its list.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void onAddAddress(ReceiverBean bean) {
        ToastUtils.showShort("添加成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Receives the positions of the saved area from the presenter's parseIndex. Each index must
     * exist at its level, or the get calls throw. For example, indexes (2, 0, 3, 1) take province
     * 2, its city 0, that city's county 3 and that county's street 1. The area text joins the
     * three names with no separator, and the street name goes in its own field.
     */
    public void onParseAreaWithEditMode(int provinceIndex, int cityIndex, int countyIndex, int streetIndex) {
        mProvinceIndex = provinceIndex;
        mCityIndex = cityIndex;
        mCountyIndex = countyIndex;
        mStreetIndex = streetIndex;

        AreaBean province = mOptions1Items.get(provinceIndex);
        AreaBean city = province.getChildren().get(cityIndex);
        AreaBean county = city.getChildren().get(countyIndex);
        AreaBean street = county.getChildren().get(streetIndex);

        mSelectCounty = county;
        mSelectStreet = street;
        mTvArea.setText(province.getName() + city.getName() + county.getName());
        mTvStreet.setText(street.getName());
    }

    /**
     * Clears and refills the cached lists, so a repeated parse replaces the tree instead of
     * appending to it. The edit branch reads mReceiverBean, which onGetAddress sets before it
     * requests parsing with true.
     */
    public void onParseAreaJson(List<AreaBean> options1Items, List<List<AreaBean>> options2Items, List<List<List<AreaBean>>> options3Items
            , boolean isEditMode) {
        mOptions1Items.clear();
        mOptions2Items.clear();
        mOptions3Items.clear();

        mOptions1Items.addAll(options1Items);
        mOptions2Items.addAll(options2Items);
        mOptions3Items.addAll(options3Items);
        if (!isEditMode) {
            showAreaPicker();
        } else {
            getP().parseIndex(options1Items, mReceiverBean.getAreaCode());
        }
    }

    /**
     * Streets are the children of the selected county, so a county must be chosen first.
     */
    private void showStreetPicker() {
        if (mSelectCounty == null) {
            ToastUtils.showShort("请先选择地区");
            return;
        }
        OptionsPickerView streetPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (mSelectCounty == null) {
                return;
            }
            // This is a single-column picker, so options1 is the street's position in
            // mSelectCounty's children.
            mStreetIndex = options1;
            mSelectStreet = mSelectCounty.getChildren().get(options1);
            mTvStreet.setText(mSelectStreet.getName());
        }).setTitleText("街道选择").setCancelText("取消").setSubmitText("确认")
                .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(16).build();
        // After a new area is chosen mStreetIndex is 0, so the first street is preselected.
        if (mStreetIndex != -1) {
            streetPicker.setSelectOptions(mStreetIndex);
        }
        streetPicker.setPicker(mSelectCounty.getChildren());
        streetPicker.show();
    }

    private void showAreaPicker() {
        OptionsPickerView areaPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Confirming the same province, city and county as before changes nothing and keeps
            // the chosen street.
            if (mProvinceIndex == options1 && mCityIndex == options2 && mCountyIndex == options3) {
                return;
            }
            //返回的分别是三个级别的选中位置
            String province = mOptions1Items.size() > 0 ?
                    mOptions1Items.get(options1).getPickerViewText() : "";
            // Empty levels yield "" names. A missing county leaves mSelectCounty null, and confirm
            // then rejects the form with the area prompt.
            String city = mOptions2Items.size() > 0
                    && mOptions2Items.get(options1).size() > 0 ?
                    mOptions2Items.get(options1).get(options2).getName() : "";
            mSelectCounty = mOptions2Items.size() > 0
                    && mOptions3Items.get(options1).size() > 0
                    && mOptions3Items.get(options1).get(options2).size() > 0 ?
                    mOptions3Items.get(options1).get(options2).get(options3) : null;
            String county = mSelectCounty == null ? "" : mSelectCounty.getName();
            String areaStr = province + city + county;
            mTvArea.setText(areaStr);
            // A new county invalidates the old street. Clearing mSelectStreet forces a new street
            // choice before confirm succeeds.
            mTvStreet.setText("");
            mStreetIndex = 0;
            mSelectStreet = null;

            mProvinceIndex = options1;
            mCityIndex = options2;
            mCountyIndex = options3;
        }).setTitleText("城市选择").setCancelText("取消").setSubmitText("确认")
                .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(16).build();

        // A county index exists only after a previous pick or an edit-mode load; that is when the
        // last selection is restored.
        if (mCountyIndex != -1) {
            areaPicker.setSelectOptions(mProvinceIndex, mCityIndex, mCountyIndex);
        }
        areaPicker.setPicker(mOptions1Items, mOptions2Items, mOptions3Items);
        areaPicker.show();
    }


    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_add_address;
    }

    @Override
    public AddAddressPresenter newP() {
        return new AddAddressPresenter();
    }

    /**
     * Checks fields in order (name, phone, county, street, detail) and stops at the first failure
     * with a toast. The request carries only the street code for the area. In edit mode the id
     * extra is parsed as a long; a non-numeric id throws NumberFormatException.
     */
    private void confirm() {
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("收货人不能为空");
            return;
        }
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("联系电话不能为空");
            return;
        }
        if (mSelectCounty == null) {
            ToastUtils.showShort("请选择地区");
            return;
        }
        if (mSelectStreet == null) {
            ToastUtils.showShort("请选择街道");
            return;
        }
        if (TextUtils.isEmpty(mEtDetail.getText().toString())) {
            ToastUtils.showShort("详细地址不能为空");
            return;
        }
        String detail = mEtDetail.getText().toString();
        AddressReqBean reqBean = new AddressReqBean(detail, mSelectStreet.getCode(),
                name, phone);
        if (isEditMode) {
            reqBean.setAddressId(Long.parseLong(mId));
            getP().modifyAddress(reqBean);
        } else {
            getP().addAddress(reqBean);
        }
    }

    @OnClick({R2.id.tv_area, R2.id.btn_confirm, R2.id.tv_street})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_area) {
            // When the tree is not cached yet it is parsed with false, and the callback opens the
            // picker. Later taps reuse the cached lists.
            if (mOptions1Items == null || mOptions1Items.isEmpty()) {
                getP().parseAreaJson(false);
            } else {
                showAreaPicker();
            }
        } else if (i == R.id.tv_street) {
            showStreetPicker();
        } else if (i == R.id.btn_confirm) {
            confirm();
        }
    }
}
