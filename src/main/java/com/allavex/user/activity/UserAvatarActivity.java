/*
 * Edits the user's nickname and avatar, starting from the values in UserStatusManager. Tapping the
 * avatar asks for camera and storage permissions, then opens a single-image picker and then a crop
 * screen. Each step subscribes to its own SimpleForResult. A non-empty crop file becomes
 * mAvatarZoomOutFile and is shown with rounded corners. Confirm sends the nickname, that crop file
 * and the stored avatar URL to the presenter. onAddAvatarSuccess posts a UserEvent on RxBus and
 * closes the screen.
 */
package com.allavex.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BaseActivity;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.router.UserRouter;
import com.allavex.rxbus.RxBus;
import com.allavex.user.R;
import com.allavex.user.R2;
import com.allavex.user.presenter.UserAvatarPresenter;
import com.allavex.util.forresult.SimpleForResult;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.nereo.image_selector.PictureIntentHelper;
import me.nereo.image_selector.utils.FileUtils;

public class UserAvatarActivity extends BaseActivity<UserAvatarPresenter> {
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.et_nickname)
    EditText mEtNickname;

    private RxPermissions mRxPermissions;
    /**
     * Holds the last picked image path, and later the crop output path once cropping succeeds. It
     * is read only to build the file handed to cropping.
     */
    private String mHeadFilePath;
    //裁剪后的图片文件
    private File mAvatarZoomOutFile;
    /**
     * Avatar URL loaded from UserStatusManager at start. It is sent on confirm whether or not a
     * new picture was chosen.
     */
    private String mAvatarUrl;

    @Override
    public void initView(Bundle savedInstanceState) {
        initAvatar();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public UserAvatarPresenter newP() {
        return new UserAvatarPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_avatar;
    }

    @OnClick({R2.id.iv_avatar, R2.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_avatar) {
            //选择头像
            selectImage();
        } else if (id == R.id.btn_confirm) {
            //提交修改
            addAvatar();
        }
    }

    @SuppressLint("CheckResult")
    private void selectImage() {
        // Created on the first tap and reused for later ones.
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        mRxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // granted is true only when all three permissions are granted; any single
                    // denial shows the failure toast.
                    if (granted) {
                        startSelectImage();
                    } else {
                        ToastUtils.showShort("权限获取失败");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void startSelectImage() {
        new SimpleForResult(this)
                .startForResult(PictureIntentHelper.getSelectSingleImageIntent(this, true))
                .subscribe(activityResultInfo -> {
                    if (activityResultInfo.getResultCode() == RESULT_OK) {
                        Intent data = activityResultInfo.getData();
                        List<String> mSelectPath = data.getStringArrayListExtra("select_result");

                        // A cancelled pick or an empty list changes nothing. Otherwise only the
                        // first path is used, and cropping starts from it.
                        if (mSelectPath != null && mSelectPath.size() > 0) {
                            //选择头像成功
                            mHeadFilePath = mSelectPath.get(0);
                            startPictureZoom(new File(mHeadFilePath));
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void startPictureZoom(File file) {
        // If the temp file can't be created, the crop intent gets the previous value of
        // mAvatarZoomOutFile, null on first use.
        File zoomOutFile = mAvatarZoomOutFile;
        try {
            zoomOutFile = FileUtils.createTmpFile(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        final File cropFile = zoomOutFile;
        new SimpleForResult(this)
                .startForResult(PictureIntentHelper.getPhotoZoomIntent(this, file, cropFile))
                .subscribe(activityResultInfo -> {
                    // Success is judged by the crop output file having content, not by the result code.
                    if (cropFile != null && cropFile.exists() && cropFile.length() > 0) {
                        // The crop replaces mAvatarZoomOutFile only here, so a cancelled crop
                        // keeps the earlier crop file for the next confirm.
                        mAvatarZoomOutFile = cropFile;
                        mHeadFilePath = mAvatarZoomOutFile.getAbsolutePath();
                        // dp2px turns 5 dp into pixels for the screen density; at density 2.0 it
                        // gives 10 px.
                        int radius = SizeUtils.dp2px(5);
                        ImageLoaderUtils.getInstance().loadRoundedImage(this, mIvAvatar, mAvatarZoomOutFile, radius);
                        Log.i("LwBaseActivity", "startPictureZoom: ");
                    }
                });
    }

    // 初始化头像
    private void initAvatar() {
        //昵称
        String nickName = UserStatusManager.getUserNickName();
        if (!StringUtils.isEmpty(nickName)) {
            mEtNickname.setText(nickName);
        }
        //头像
        mAvatarUrl = UserStatusManager.getHead();
        if (!StringUtils.isEmpty(mAvatarUrl)) {
            //圆角的像素半径
            int radius = SizeUtils.dp2px(5);
            ImageLoaderUtils.getInstance().loadRoundedImage(this, mIvAvatar, mAvatarUrl, radius);
        }
    }

    //更新用户头像
    private void addAvatar() {
        String nickname = mEtNickname.getText().toString();
        // mAvatarZoomOutFile stays null until a crop succeeds, so confirming without picking
        // passes null alongside the existing mAvatarUrl.
        getP().addAvatar(nickname, mAvatarZoomOutFile, mAvatarUrl);
    }

    //更新成功
    public void onAddAvatarSuccess() {
        // The event is posted before finish, so RxBus subscribers receive it while this screen is
        // still open.
        RxBus.getInstance().post(new UserRouter.UserEvent(2));
        finish();
    }
}
