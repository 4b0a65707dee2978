/*
 * Second step of an after-sales request: it shows which kind the user chose, refund only or refund
 * with returned goods, and collects up to three photos. The kind arrives as the "type" int extra.
 * It is checked both in the launcher and in initView, and it decides the title and the label.
 * Photos are kept in mPics as path strings and shown in a horizontal list whose footer is the add
 * button. Tapping that button asks for storage and camera permission, then opens a multi-image
 * picker limited to the remaining slots and appends the chosen paths.
 */
package com.allavex.market.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.market.R;
import com.allavex.market.adapter.AddPicBinder;
import com.allavex.market.adapter.PicBinder;
import com.allavex.market.presenter.AfterSalesApplyLevel2Presenter;
import com.allavex.market.widget.decoration.SpaceDividerDecoration;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.ui.view.TitleBar;
import com.allavex.util.forresult.SimpleForResult;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import me.nereo.image_selector.PictureIntentHelper;

public class AfterSalesApplyLevel2Activity extends BaseActivity<AfterSalesApplyLevel2Presenter> {
    public static final int TYPE_ONLY_REFUND = 1;
    public static final int TYPE_REFUND_AND_RETURN_GOODS = 2;

    /**
     * Upper bound on attached photos; selectPhoto passes MAX minus the current count to the
     * picker.
     */
    private static final int MAX = 3;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_apply_type)
    TextView mTvApplyType;
    @BindView(R.id.rv_pics)
    RecyclerView mRvPics;

    private int mType;
    private Items mPics;
    private LwAdapter mAdapter;

    public static void toAfterSalesApplyLevel2Activity(Context context, int applyType) {
        // Checked here so a bad value fails in the caller's stack instead of inside the new
        // screen.
        if (applyType != TYPE_ONLY_REFUND && applyType != TYPE_REFUND_AND_RETURN_GOODS) {
            throw new IllegalArgumentException("illegal type");
        }
        Intent i = new Intent(context, AfterSalesApplyLevel2Activity.class);
        i.putExtra("type", applyType);
        context.startActivity(i);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBarWhite();

        // -1 is the fallback when the extra is absent, and it fails the check below like any other
        // unknown value.
        mType = getIntent().getIntExtra("type", -1);
        if (mType != TYPE_ONLY_REFUND && mType != TYPE_REFUND_AND_RETURN_GOODS) {
            throw new IllegalArgumentException("illegal type");
        }

        if (mType == TYPE_ONLY_REFUND) {
            mTitleBar.setTitleText("申请仅退款");
            mTvApplyType.setText("仅退款");
        } else {
            mTitleBar.setTitleText("申请退货退款");
            mTvApplyType.setText("退货退款");
        }

        mPics = new Items();
        mAdapter = new LwAdapter(mPics);
        AddPicBinder addPicBinder = new AddPicBinder();
        PicBinder   picBinder   = new PicBinder();
        // The binder is chosen by item class: String entries are picture paths, and the Integer
        // footer, a drawable resource id, is drawn as the add button.
        mAdapter.register(String.class, picBinder);
        mAdapter.register(Integer.class, addPicBinder);
        mAdapter.addFooter(R.mipmap.icon_add);
        mRvPics.setAdapter(mAdapter);
        mRvPics.addItemDecoration(new SpaceDividerDecoration(new Rect(0, 0, SizeUtils.dp2px(8), 0)));
        mRvPics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // RxPermissions.request emits one boolean, true only when both permissions are granted; a
        // refusal leaves the screen unchanged.
        addPicBinder.setOnItemClickListener((holder, itemPosition) -> {
            AfterSalesApplyLevel2Activity that = this;
            new RxPermissions(that)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            that.selectPhoto();
                        }
                    });
        });

    }

    @SuppressLint("CheckResult")
    private void selectPhoto() {
        // Example: with one photo already added, remain is 2, so the picker allows at most two
        // more and the total stays at three.
        int remain = MAX - mPics.size();
        if (remain == 0) {
            ToastUtils.showShort("最多上传" + MAX + "张照片");
            return;
        }
        mAdapter.notifyDataSetChanged();
        new SimpleForResult(this).startForResult(PictureIntentHelper.getSelectMultiImageIntent(this, true, remain))
                .subscribe(info -> {
                    if (info.getResultCode() == RESULT_OK) {
                        Intent data = info.getData();
                        // The picker returns the chosen paths in the select_result extra.
                        ArrayList<String> result = data.getStringArrayListExtra("select_result");
                        mPics.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_activity_after_sales_apply_level2;
    }

    @Override
    public AfterSalesApplyLevel2Presenter newP() {
        return new AfterSalesApplyLevel2Presenter();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
    }
}
