/*
 * Submits real-name verification for VerifiedActivity. It validates the name and ID number,
 * uploads the front and flank ID photos, then sends both URLs with the name and number through
 * PersonApi. The upload callbacks are nested, and a shared two-slot array carries the front URL
 * into the flank callback. Success saves the verified flag in UserStatusManager and notifies the
 * activity; every failure ends in a toast only.
 */
package com.allavex.user.presenter;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.main.upload.FileUploadUtils;
import com.allavex.net.XApi;
import com.allavex.user.activity.VerifiedActivity;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.UserRealInformationBean;

public class VerifiedPresenter extends BasePresenter<VerifiedActivity> {

    private PersonApi mApi = NetWorkBase.getService(PersonApi.class);

    /**
     * Reached only from the flank upload callback, so both URLs are set by then. On success the
     * verified flag is saved as true and the toast tells the user the submission awaits review.
     */
    private void addIdentity(String name, String cardNum, String frontUrl, String flankUrl){
        UserRealInformationBean bean = new UserRealInformationBean();
        bean.setIdentityCard(cardNum);
        bean.setIdentityFlank(flankUrl);
        bean.setIdentityFront(frontUrl);
        bean.setRealname(name);
        put(mApi.addIdentity(bean).compose(XApi.getScheduler()).compose(XApi.getApiTransformer()).compose(loadingTransformer())
                .subscribe(resultBean -> {
                    UserStatusManager.saveVerified(true);
                    ToastUtils.showShort("添加认证信息成功，请等待审核");
                    getV().onAddIdentitySuccess();
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * Name must pass isZh and the ID must pass isIDCard18Exact, then both photo paths must be
     * non-empty. Uploads run one after the other, front then flank. Identity is submitted only
     * after both complete. Both upload subscriptions are passed to put.
     */
    public void uploadImage(String name, String idCard, String frontImagePath, String flankImagePath){
        // A failure of either check shows the same toast, so the user is not told which field was
        // wrong.
        if (!RegexUtils.isZh(name) || !RegexUtils.isIDCard18Exact(idCard)){
            ToastUtils.showShort("身份证信息输入有误");
            return;
        }
        if (StringUtils.isEmpty(frontImagePath) || StringUtils.isEmpty(flankImagePath)){
            ToastUtils.showShort("请添加身份证照片");
            return;
        }
        // Slot 0 holds the front URL and slot 1 the flank URL. An array is used because lambdas
        // can only capture effectively final locals, while the contents of a final array can still
        // change.
        final String[] imageUrls = new String[2];
        // Each upload name is taken when that upload starts, so the flank name is read only after
        // the front upload has completed.
        String frontUploadName = String.valueOf(System.currentTimeMillis());
        put(FileUploadUtils.getInstance().uploadFile(frontImagePath, frontUploadName)
                .compose(loadingTransformer())
                .subscribe(uploadFileBean -> {
                    // Emissions that are not complete are skipped, so the flank upload starts only
                    // from a complete front emission.
                    if (uploadFileBean.isComplete()){
                        imageUrls[0] = uploadFileBean.getFileUrl();
                        String flankUploadName = String.valueOf(System.currentTimeMillis());
                        put(FileUploadUtils.getInstance().uploadFile(flankImagePath, flankUploadName)
                                .compose(loadingTransformer())
                                .subscribe(flankFileBean -> {
                                    if (flankFileBean.isComplete()){
                                        imageUrls[1] = flankFileBean.getFileUrl();
                                        // Passes the front URL and then the flank URL, matching
                                        // the parameter order of addIdentity.
                                        addIdentity(name, idCard, imageUrls[0], imageUrls[1]);
                                    }
                                }, throwable -> ToastUtils.showShort("图片上传失败" + throwable.getMessage())));
                    }
                }, throwable -> ToastUtils.showShort("图片上传失败" + throwable.getMessage())));
    }

}
