/*
 * Lets the user pick, crop and submit a new guild avatar. The guild name and current avatar URL
 * arrive as extras and are shown on start. Tapping the avatar asks for camera and storage
 * permissions, opens a single-image picker, then a crop screen that writes into a new temporary
 * file. Confirming sends the crop file to the presenter with the starting URL; the file is null if
 * no crop was ever started. onAddAvatarSuccess posts GuildSettingEvent(1) and closes the screen.
 */
package com.allavex.guild.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.event.GuildSettingEvent;
import com.allavex.guild.presenter.GuildAvatarPresenter;
import com.allavex.main.base.BaseActivity;
import com.allavex.rxbus.RxBus;
import com.allavex.util.forresult.SimpleForResult;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.nereo.image_selector.PictureIntentHelper;
import me.nereo.image_selector.utils.FileUtils;

public class GuildAvatarActivity extends BaseActivity<GuildAvatarPresenter> {
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_guild_name)
    TextView mTvGuildName;
    /**
     * URL received at start; sent to the presenter unchanged together with the crop file.
     */
    private String mAvatarUrl;

    /**
     * Crop output file; null until a crop starts, and put back to the earlier file when a crop is
     * cancelled.
     */
    private File mAvatarZoomOutFile;
    //头像路径 - startSelectImage()和startPictureZoom()获取
    private String mHeadFilePath;
    /**
     * Created on first use and reused for later requests.
     */
    private RxPermissions mRxPermissions;

    public static void startGuildActivity(Context context, String guildName, String avatarUrl) {
        Intent intent = new Intent(context, GuildAvatarActivity.class);
        intent.putExtra("avatarUrl",avatarUrl);
        intent.putExtra("guildName",guildName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_activity_avatar;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // Without extras, the name and avatar keep whatever the layout shows.
        if(getIntent().getExtras() != null){
            setAvatarAndName(getIntent().getStringExtra("guildName"),getIntent().getStringExtra("avatarUrl"));
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public GuildAvatarPresenter newP() {
        return new GuildAvatarPresenter();
    }

    @OnClick({R2.id.iv_avatar, R2.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both views share this handler and are told apart by id.
        int id = view.getId();
        if (id == R.id.iv_avatar) {
            selectImage();
        } else if (id == R.id.btn_confirm) {
            addAvatar();
        }
    }

    @SuppressLint("CheckResult")
    private void selectImage() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        // success is true only when all three permissions are granted.
        mRxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(success -> {
                    if (success) {
                        startSelectImage();
                    } else {
                        ToastUtils.showShort("权限获取失败");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void startSelectImage() {
        // The picker returns paths in the "select_result" string list, and only the first one is
        // used.
        new SimpleForResult(this).startForResult(PictureIntentHelper.getSelectSingleImageIntent(this, true))
                .subscribe(resultInfo -> {
                    if (resultInfo.getResultCode() == Activity.RESULT_OK) {
                        List<String> resultList = resultInfo.getData().getStringArrayListExtra("select_result");
                        // A null or empty list, or any result other than RESULT_OK, leaves all
                        // state unchanged.
                        if (resultList != null && resultList.size() > 0) {
                            mHeadFilePath = resultList.get(0);
                            startPictureZoom(new File(mHeadFilePath));
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void startPictureZoom(File inFile) {
        // Kept so a cancelled crop can restore it.
        File previousFile = mAvatarZoomOutFile;
        try {
            // If creating the file throws, the field keeps its previous value and the crop still
            // starts with it.
            mAvatarZoomOutFile = FileUtils.createTmpFile(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        new SimpleForResult(this).startForResult(PictureIntentHelper.getPhotoZoomIntent(this, inFile, mAvatarZoomOutFile))
                .subscribe(resultInfo -> {
                    // A cancelled crop keeps the previous output file; otherwise the preview
                    // updates whenever the output file exists.
                    if (resultInfo.getResultCode() != Activity.RESULT_OK) {
                        mAvatarZoomOutFile = previousFile;
                        return;
                    }
                    if (mAvatarZoomOutFile != null && mAvatarZoomOutFile.exists()) {
                        // mHeadFilePath now points at the cropped file instead of the picked
                        // original.
                        mHeadFilePath = mAvatarZoomOutFile.getAbsolutePath();
                        // The preview is drawn from the local file with 5dp rounded corners.
                        ImageLoaderUtils.getInstance().loadRoundedImage(this, mIvAvatar, mAvatarZoomOutFile, SizeUtils.dp2px(5));
                        Log.i("LwBaseActivity", "startPictureZoom: ");
                    }
                });
    }

    private void setAvatarAndName(String guildName, String avatarUrl) {
        // A null or empty name leaves the layout's text as it is.
        if (!StringUtils.isEmpty(guildName)) {
            mTvGuildName.setText(guildName);
        }

        // Stored even when empty, so addAvatar always sends exactly what was passed in.
        mAvatarUrl = avatarUrl;
        if (!StringUtils.isEmpty(mAvatarUrl)) {
            ImageLoaderUtils.getInstance().loadRoundedImage(this, mIvAvatar, mAvatarUrl, SizeUtils.dp2px(5));
        }
    }

    private void addAvatar() {
        // Sends the crop file, or null if no crop was started, together with the starting URL.
        getP().addAvatar(mAvatarZoomOutFile, mAvatarUrl);
    }

    public void onAddAvatarSuccess() {
        RxBus.getInstance().post(new GuildSettingEvent(1));
        finish();
    }
}
