/*
 * Fetches the wallet details, records whether a payment password has been set, and then passes the
 * details bean to the view.
 */
package com.allavex.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.net.XApi;
import com.allavex.user.activity.MyWalletActivity;
import com.allavex.user.api.PersonApi;
import com.allavex.user.entity.WalletDetailBean;

public class MyWalletPresenter extends BasePresenter<MyWalletActivity> {
    PersonApi personApi = NetWorkBase.getService(PersonApi.class);

    public void getWalletDetails() {
        put(personApi.getWalletDetails()
                .compose(XApi.<WalletDetailBean>getScheduler())
                .compose(XApi.getApiTransformer())
                .compose(loadingTransformer())
                .subscribe(walletDetailBean -> {
                    //是否设置过支付密码
                    UserStatusManager.saveHasPassword(walletDetailBean.isHasPassword());
                    // The password flag is saved before this callback, so code the view runs here
                    // reads the updated value from UserStatusManager. On error only a toast is
                    // shown.
                    getV().getWalletDetailsSuccess(walletDetailBean);
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }
}
