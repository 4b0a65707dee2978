/*
 * Sets the guild avatar for GuildAvatarActivity, either from an existing URL or by uploading a
 * local file first. The public addAvatar picks the path. For a file, uploadImage sends it through
 * FileUploadUtils and, once the upload completes, calls the private addAvatar with the returned
 * URL. That method saves the URL for the guild and shows a success toast.
 */
package com.allavex.guild.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.activity.GuildAvatarActivity;
import com.allavex.guild.api.GuildApi;
import com.allavex.guild.entity.GuildAvatarReqBean;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.main.upload.FileUploadUtils;
import com.allavex.net.XApi;

import java.io.File;

public class GuildAvatarPresenter extends BasePresenter<GuildAvatarActivity> {

    private GuildApi mApi = NetWorkBase.getService(GuildApi.class);
    /**
     * The guild id is read once, when the presenter is created, so a later change in
     * UserStatusManager is not seen here.
     */
    private long mGuildId = UserStatusManager.getGuildId();

    /**
     * A null file sends url as given. Otherwise the file is uploaded and the server's URL is used
     * instead, and the url argument is ignored.
     */
    public void addAvatar(File file, String url) {
        if (file == null) {
            addAvatar(url);
        } else {
            uploadImage(file);
        }
    }

    private void addAvatar(String url) {
        GuildAvatarReqBean bean = new GuildAvatarReqBean();
        bean.setUnionId(mGuildId);
        bean.setUnionHeadImgUrl(url);
        put(mApi.addGuildAvatar(bean)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(b -> {
                            getV().onAddAvatarSuccess();
                            ToastUtils.showShort("修改个人资料成功");
                        },
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    private void uploadImage(File file) {
        // The upload name is the current time in milliseconds, so two uploads started in the same
        // millisecond get the same name.
        String fileName = String.valueOf(System.currentTimeMillis());
        put(FileUploadUtils.getInstance()
                .uploadFile(file, fileName)
                .compose(loadingTransformer())
                .subscribe(b -> {
                            // Upload emissions that are not complete are ignored, so the avatar
                            // request is sent only after the upload reports completion.
                            if (b.isComplete()) {
                                addAvatar(b.getFileUrl());
                            }
                        },
                        e -> ToastUtils.showShort("图片上传失败" + e.getMessage())));
    }
}
