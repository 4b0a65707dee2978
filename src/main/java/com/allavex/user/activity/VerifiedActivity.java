/*
 * Collects the real name, the ID number and two card photos. Each photo slot is filled by asking
 * for camera and storage permissions, opening a single-image picker, and keeping the first
 * returned path while showing it in the tapped ImageView. Confirm passes all four values to
 * VerifiedPresenter.uploadImage, and onAddIdentitySuccess closes the screen with RESULT_OK.
 */
package com.allavex.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.allavex.main.base.BaseActivity;
import com.allavex.user.R;
import com.allavex.user.presenter.VerifiedPresenter;
import com.allavex.util.forresult.SimpleForResult;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.nereo.image_selector.PictureIntentHelper;

/**
 * Real-name check: name, ID card number and photos of both sides of the card, uploaded and sent
 * by the presenter; finishes with RESULT_OK.
 */
public class VerifiedActivity extends BaseActivity<VerifiedPresenter> {

    private EditText mEtRealName;
    private EditText mEtIdCard;
    // Picked photos: [0] front, [1] back
    private final String[] mPaths = new String[2];

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_verified;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mEtRealName = findViewById(R.id.et_real_name);
        mEtIdCard = findViewById(R.id.et_id_card);
        // The side index chooses the mPaths slot, 0 for the front and 1 for the back, and the
        // tapped view itself becomes the preview.
        findViewById(R.id.iv_id_front).setOnClickListener(v -> selectImage(0, (ImageView) v));
        findViewById(R.id.iv_id_flank).setOnClickListener(v -> selectImage(1, (ImageView) v));
        // Values are read when confirm is tapped; a side with no photo picked yet is sent as null.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> getP().uploadImage(mEtRealName.getText().toString().trim(),
                mEtIdCard.getText().toString().trim(), mPaths[0], mPaths[1]));
    }

    @Override
    public void initData() {
    }

    @Override
    public VerifiedPresenter newP() {
        return new VerifiedPresenter();
    }

    @SuppressLint("CheckResult")
    private void selectImage(int side, ImageView preview) {
        // RxPermissions.request emits a single combined boolean, which is true only if all three
        // permissions are granted.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.showShort("权限获取失败");
                        return;
                    }
                    // The picker is started inside the permission callback, so it opens only after
                    // every permission has been granted.
                    new SimpleForResult(this).startForResult(PictureIntentHelper.getSelectSingleImageIntent(this, false))
                            .subscribe(info -> {
                                // A cancelled pick gives null and an empty list is skipped, so in
                                // both cases the previous photo and path stay in place.
                                List<String> result = info.getResultCode() == RESULT_OK
                                        ? info.getData().getStringArrayListExtra("select_result") : null;
                                if (result != null && !result.isEmpty()) {
                                    // Only the first path is kept, since the picker was asked for
                                    // a single image.
                                    mPaths[side] = result.get(0);
                                    ImageLoaderUtils.getInstance().loadImage(this, preview, mPaths[side]);
                                }
                            });
                });
    }

    public void onAddIdentitySuccess() {
        // RESULT_OK tells the activity that started this one that the verification was submitted.
        setResult(RESULT_OK);
        finish();
    }
}
