/*
 * Manages the user's quick mark image: getQuickMark loads the stored one, and uploadImage uploads
 * a local file and then registers its URL. Upload and registration are chained, so addQuickMark
 * runs only from a completed upload. Each request is registered with put(), and errors show only
 * as toasts.
 */
package com.allavex.user.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.upload.FileUploadUtils;
import com.allavex.net.LwBaseBean;
import com.allavex.net.XApi;
import com.allavex.user.activity.QuickMarkActivity;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.QuickMarkBean;

public class QuickMarkPresenter extends BasePresenter<QuickMarkActivity> {
    private PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    public void getQuickMark() {
        put(mApi.getQuickMark()
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(quickMarkResBean -> {
                    // A null or empty quickMark leaves the view untouched, so nothing is shown
                    // when none is stored.
                    if (!StringUtils.isEmpty(quickMarkResBean.getQuickMark())) {
                        getV().onGetQuickMarkSuccess(quickMarkResBean.getQuickMark());
                    }
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * Private, and reached only from uploadImage once the uploaded file's URL is known.
     */
    private void addQuickMark(String imgUrl) {
        QuickMarkBean bean = new QuickMarkBean();
        bean.setQuickMark(imgUrl);
        put(mApi.addQuickMark(bean)
                .compose(XApi.<LwBaseBean>getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(lwBaseBean -> {
                    getV().onAddQuickMarkSuccess();
                    ToastUtils.showShort("添加二维码成功");
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    public void uploadImage(String path) {
        // An empty or null path is rejected with a toast before any upload starts.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.showShort("请添加图片");
            return;
        }
        // The file name is the current epoch time in milliseconds, written as a decimal string.
        String fileName = String.valueOf(System.currentTimeMillis());
        put(FileUploadUtils.getInstance()
                .uploadFile(path, fileName)
                .compose(loadingTransformer())
                .subscribe(uploadFileBean -> {
                    // Emissions with isComplete false are ignored. Only a completed one passes its
                    // file URL to addQuickMark, which then shows its own loading and toast.
                    if (uploadFileBean.isComplete()) {
                        addQuickMark(uploadFileBean.getFileUrl());
                    }
                }, throwable -> ToastUtils.showShort("图片上传失败" + throwable.getMessage())));
    }
}
