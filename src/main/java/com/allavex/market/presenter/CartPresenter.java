/*
 * Loads the cart page by page and flattens it into one Items list of mixed row types. It also
 * sends quantity changes and deletions to CartApi. Each cart group becomes a header row, then its
 * goods rows, then a receiver row built from the group's consignee fields. Each goods bean gets a
 * reference back to its group so its row can reach the group's data.
 */
package com.allavex.market.presenter;

import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.activity.CartActivity;
import com.allavex.market.api.CartApi;
import com.allavex.market.entity.CartBean;
import com.allavex.market.entity.CartGoodsBean;
import com.allavex.market.entity.CartNumReqBean;
import com.allavex.market.entity.ReceiverBean;
import com.allavex.recyclerview.adapter.multitype.Items;

import java.util.List;

public class CartPresenter extends BasePresenter<CartActivity> {
    private CartApi mApi = NetWorkBase.getService(CartApi.class);

    public void getCartList(int startPage) {
        // The page number comes from the page manager under startPage, with 10 records per page.
        // loadingTransformer also receives startPage.
        put(mApi.getCartList(getPageManager().get(startPage), 10)
                .compose(threadTransformer())
                .compose(loadingTransformer(startPage))
                .map(GenericPageBean::getRecords)
                .map(pageFunction(startPage))
                .map(cartBeans -> {
                    // Example: groups A and B with 2 and 1 goods give [A, a1, a2, receiver A, B,
                    // b1, receiver B], seven items.
                    Items items = new Items();
                    for (CartBean cartBean : cartBeans) {
                        items.add(cartBean);
                        items.addAll(cartBean.getGoodsList());
                        // The receiver row is a new ReceiverBean holding only the contact, address
                        // and mobile copied from the group.
                        ReceiverBean receiverBean = new ReceiverBean();
                        receiverBean.setContact(cartBean.getConsignee());
                        receiverBean.setAreaAddress(cartBean.getAddress());
                        receiverBean.setMobile(cartBean.getConsigneePhone());
                        items.add(receiverBean);
                        // The goods beans are the same objects already added to items, so setting
                        // the group here also reaches the rows.
                        for (CartGoodsBean goodsBean : cartBean.getGoodsList()) {
                            goodsBean.setCartBean(cartBean);
                        }
                    }
                    return items;
                })
                .subscribe(items -> getV().onGetCartList(items, startPage),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * The EditText and the request are passed back with the response, so onModifyNum can update
     * the field that was edited.
     */
    public void modifyNum(EditText et, CartNumReqBean req) {
        put(mApi.modifyNums(req)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> getV().onModifyNum(et, req, bean),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * All ids go in one request, and onDelete gets one response for the whole batch.
     */
    public void deleteGoods(List<Long> cartIds) {
        put(mApi.deleteFromCart(cartIds)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> getV().onDelete(bean), e -> ToastUtils.showShort(e.getMessage())));
    }

}
