/*
 * Backs the address list screen with three AddressApi calls: delete, paged list fetch and
 * set-default. Each call reports to the activity and toasts the error message on failure. The list
 * fetch takes its page number from the page manager under the type key and runs the records
 * through pageFunction(type) before the activity sees them.
 */
package com.allavex.market.presenter;

import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.activity.AddressManageActivity;
import com.allavex.market.api.AddressApi;
import com.allavex.market.entity.AddressDefaultReqBean;
import com.allavex.market.entity.ReceiverBean;

public class AddressManagePresenter extends BasePresenter<AddressManageActivity> {
    AddressApi mApi = NetWorkBase.getService(AddressApi.class);

    /**
     * position is not sent to the server; it is carried through so onDelete knows which row the
     * user picked.
     */
    public void deleteAddress(long addressId, int position) {
        put(mApi.deleteAddress(addressId).compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> getV().onDelete(bean, position),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    public void getAddressList(int type) {
        // The page size is fixed at 10. Loading is hidden in doFinally, which runs on success and
        // on error, instead of through loadingTransformer.
        put(mApi.getAddressList(getPageManager().get(type), 10)
                .compose(threadTransformer())
                .doFinally(() -> getV().hideLoading())
                .map(GenericPageBean::getRecords)
                .map(pageFunction(type))
                .subscribe(bean -> getV().onGetAddress(bean, type),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * Only the address id goes into the request. receiverBean and viewHolder are passed back
     * untouched, so the view updates the row that started the call.
     */
    public void setDefault(ReceiverBean receiverBean, RecyclerView.ViewHolder viewHolder) {
        put(mApi.setDefault(new AddressDefaultReqBean(receiverBean.getAddressId()))
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> getV().onSetDefault(receiverBean, viewHolder),
                        e -> ToastUtils.showShort(e.getMessage())));
    }
}
