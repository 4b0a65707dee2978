/*
 * Lets the user replace an image by picking one from the device, previewing it and submitting its
 * path through the presenter. initData asks the presenter for the current image URL, which
 * onGetQuickMarkSuccess loads into mIvUploadData. Tapping that image requests camera and storage
 * permissions, then opens a single-image picker. The chosen path replaces the preview and is
 * stored in mQRCodePath, which the confirm button hands to uploadImage. onAddQuickMarkSuccess
 * closes the screen.
 */
package com.allavex.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.widget.MLImageView;
import com.allavex.user.R;
import com.allavex.user.presenter.QuickMarkPresenter;
import com.allavex.util.forresult.SimpleForResult;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.nereo.image_selector.PictureIntentHelper;

public class QuickMarkActivity extends BaseActivity<QuickMarkPresenter> {


    @BindView(R.id.iv_upload_qr_code)
    ImageView mIvUploadQrCode;
    @BindView(R.id.tv_upload_qr_code)
    TextView mTvUploadQrCode;
    @BindView(R.id.iv_upload_data)
    MLImageView mIvUploadData;
    /**
     * Created on the first image tap and reused for later requests.
     */
    private RxPermissions mRxPermissions;
    /**
     * Null until the picker returns an image. Pressing confirm before that passes null to
     * uploadImage.
     */
    private String mQRCodePath;

    @Override
    public void initData() {
        getP().getQuickMark();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_quick_mark;
    }

    @Override
    public QuickMarkPresenter newP() {
        return new QuickMarkPresenter();
    }

    @OnClick({R.id.iv_upload_data, R.id.btn_confirm})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.iv_upload_data) {
            selectImage();
        } else if (id == R.id.btn_confirm) {
            getP().uploadImage(mQRCodePath);
        }

    }

    @SuppressLint("CheckResult")
    private void selectImage() {

        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }

        mRxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openImageSelect2();

                    } else {
                        ToastUtils.showShort("权限获取失败");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void openImageSelect2() {
        new SimpleForResult(this)
                .startForResult(PictureIntentHelper.getSelectSingleImageIntent(this, false))
                .subscribe(resultInfo -> {
                    // A cancelled or failed pick changes nothing, so any earlier choice is kept.
                    if (resultInfo.getResultCode() != Activity.RESULT_OK) return;
                    List<String> result = resultInfo.getData().getStringArrayListExtra("select_result");
                    // A missing or empty selection list is ignored. Otherwise only the first entry
                    // is used.
                    if (result == null || result.size() <= 0) return;
                    String image = result.get(0);
                    ImageLoaderUtils.getInstance().loadImage(QuickMarkActivity.this, mIvUploadData, image);
                    mQRCodePath = image;
                });
    }


    public void onGetQuickMarkSuccess(String url) {

        // The loaded URL fills the preview only; mQRCodePath stays as it was, so confirm sends no
        // image until the user picks one.
        ImageLoaderUtils.getInstance().loadImage(this, mIvUploadData, url);
    }

    public void onAddQuickMarkSuccess() {
        // Called once the presenter reports a successful upload.
        finish();
    }
}
