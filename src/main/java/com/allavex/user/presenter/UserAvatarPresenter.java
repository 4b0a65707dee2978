/*
 * Saves the user's nickname and avatar for UserAvatarActivity. The public addAvatar checks the
 * nickname, then either sends the existing head address at once or uploads a new image first and
 * sends the URL it returns. On success, the head address and nickname returned by the server are
 * stored in UserStatusManager before the activity is told.
 */
package com.allavex.user.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.main.upload.FileUploadUtils;
import com.allavex.net.XApi;
import com.allavex.user.activity.UserAvatarActivity;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.AvatarReqBean;

import java.io.File;

public class UserAvatarPresenter extends BasePresenter<UserAvatarActivity> {

    private PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    /**
     * With a null file, headAddress is sent as given. With a non-null file, the uploaded URL
     * replaces it and headAddress is not used.
     */
    public void addAvatar(String name, File file, String headAddress){
        if (StringUtils.isEmpty(name)){
            ToastUtils.showShort("昵称不可为空");
            return;
        }
        if (file == null){
            addAvatar(name, headAddress);
        } else {
            uploadImage(name, file);
        }
    }

    private void addAvatar(String name, String head){
        AvatarReqBean bean = new AvatarReqBean();
        bean.setHeadAddress(head);
        bean.setNickname(name);
        put(mApi.addAvatar(bean).compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(resultBean -> {
                    // Stores the values from the response rather than the ones sent, so local
                    // state follows what the server returned.
                    UserStatusManager.saveHead(resultBean.getHeadAddress());
                    UserStatusManager.saveUserNickName(resultBean.getNickname());
                    getV().onAddAvatarSuccess();
                    ToastUtils.showShort("修改个人资料成功");
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * The upload subscription is passed to put, like the profile request.
     */
    private void uploadImage(String name, File file){
        // The upload name is the current time in milliseconds as a decimal string, so two uploads
        // started in the same millisecond get the same name.
        String uploadName = String.valueOf(System.currentTimeMillis());
        put(FileUploadUtils.getInstance().uploadFile(file, uploadName)
                .compose(loadingTransformer())
                .subscribe(uploadFileBean -> {
                    // Only an emission whose isComplete is true leads to the profile request;
                    // other emissions are ignored.
                    if (uploadFileBean.isComplete()){
                        addAvatar(name, uploadFileBean.getFileUrl());
                    }
                }, throwable -> ToastUtils.showShort("图片上传失败" + throwable.getMessage())));
    }

}
