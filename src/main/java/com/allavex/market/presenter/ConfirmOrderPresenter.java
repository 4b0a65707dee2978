/*
 * Builds the confirm-order screen's rows and total, and posts the order. It works either from a
 * list of cart groups or from a single item bought from a detail page. The cart path turns each
 * group's selected goods into one PostOrderBean and posts them all in one request. The detail path
 * posts one sku, quantity and address id. Each getCartList overload reports the total through
 * onGetTotal before it returns the rows.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.market.activity.ConfirmOrderActivity;
import com.allavex.market.api.OrderApi;
import com.allavex.market.entity.CartBean;
import com.allavex.market.entity.CartGoodsBean;
import com.allavex.market.entity.CartReqBean;
import com.allavex.market.entity.ConfirmOrderFooterBean;
import com.allavex.market.entity.InvoiceBean;
import com.allavex.market.entity.OrderFromDetailBean;
import com.allavex.market.entity.OrdersPostReqBean;
import com.allavex.recyclerview.adapter.multitype.Items;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderActivity> {

    OrderApi mApi = NetWorkBase.getService(OrderApi.class);

    /**
     * Collects the cart ids of the selected goods from every group, in group order.
     */
    private List<Long> getCartIdsFromList(List<CartBean> cartBeans) {
        List<Long> ids = new ArrayList<>();
        for (CartBean cartBean : cartBeans) {
            for (CartGoodsBean goodsBean : cartBean.getSelectedGoods()) {
                ids.add(goodsBean.getCartId());
            }
        }

        return ids;
    }

    /**
     * Builds one PostOrderBean per group. A group with no selected goods still gets one, with an
     * empty id list.
     */
    private List<OrdersPostReqBean.PostOrderBean> getPostOrderBeans(List<CartBean> cartBeans) {
        List<OrdersPostReqBean.PostOrderBean> postOrderBeans = new ArrayList<>();
        for (CartBean cartBean : cartBeans) {
            OrdersPostReqBean.PostOrderBean postOrderBean = new OrdersPostReqBean.PostOrderBean();
            List<Long> ids = new ArrayList<>();
            for (CartGoodsBean goodsBean : cartBean.getSelectedGoods()) {
                ids.add(goodsBean.getCartId());
            }
            postOrderBean.setCartIds(ids);
            InvoiceBean invoiceBean = cartBean.getInvoiceBean();
            // A group with no invoice data sends an empty InvoiceBean instead of null.
            if (invoiceBean == null) {
                invoiceBean = new InvoiceBean();
            }
            postOrderBean.setOrderInvoiceWebEditDTO(invoiceBean);
            postOrderBeans.add(postOrderBean);
        }

        return postOrderBeans;
    }

    public void confirmOrder(List<CartBean> cartBeans) {
            // All groups go into one OrdersPostReqBean, so the whole checkout is a single
            // postOrder call.
            OrdersPostReqBean reqBean = new OrdersPostReqBean();
            reqBean.setOrderWebAddDTOList(getPostOrderBeans(cartBeans));
            put(mApi.postOrder(reqBean).compose(threadTransformer())
                    .compose(loadingTransformer())
                    .subscribe(bean -> getV().onConfirm(bean),
                            e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * getReceiverBean() must not be null, or reading the address id throws before any request is
     * made. getQuality supplies the quantity.
     */
    public void confirmOrder(OrderFromDetailBean detailBean) {
        CartReqBean reqBean = new CartReqBean();
        reqBean.setAddressId(detailBean.getReceiverBean().getAddressId());
        reqBean.setQuantity(detailBean.getQuality());
        reqBean.setSkuId(detailBean.getSku());

        put(mApi.postOrder(reqBean)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .subscribe(bean -> getV().onConfirm(bean),
                        e -> ToastUtils.showShort(e.getMessage())));
    }

    /**
     * Each group yields a header row, its selected goods and a footer row. A group's carriage is
     * the largest single goods carriage, not the sum, and it is added once. Example: 10×2 with
     * carriage 5 plus 8×1 with carriage 3 gives 20 + 8 + 5 = 33 for that group.
     */
    public Items getCartList(List<CartBean> cartBeans) {
        Items items = new Items();
        double total = 0;
        for (CartBean cartBean : cartBeans) {
            items.add(cartBean);
            items.addAll(cartBean.getSelectedGoods());
            // The footer holds the group's contact, address and phone, its computed carriage, and
            // the group itself.
            ConfirmOrderFooterBean vh = new ConfirmOrderFooterBean();
            vh.setContact(cartBean.getConsignee());
            vh.setAddress(cartBean.getAddress());
            vh.setPhone(cartBean.getConsigneePhone());
            vh.setCartBean(cartBean);
            double carriage = 0;
            for (CartGoodsBean goodsBean : cartBean.getSelectedGoods()) {
                if (goodsBean.getCarriage() > carriage) {
                    carriage = goodsBean.getCarriage();
                }
                total += (goodsBean.getSkuPrice() * goodsBean.getQuantity());
            }
            vh.setCarriage(carriage);
            total += carriage;
            items.add(vh);
        }
        getV().onGetTotal(total);
        return items;
    }

    /**
     * Builds a CartBean and a CartGoodsBean from the detail data, so a single purchase shows the
     * same three row types as the cart path. The new CartBean is also stored on detailBean.
     */
    public Items getCartList(OrderFromDetailBean detailBean) {
        Items items = new Items();
        CartBean cartBean = new CartBean();
        cartBean.setShopImg(detailBean.getShopIcon());
        cartBean.setShopName(detailBean.getShopName());
        detailBean.setCartBean(cartBean);

        CartGoodsBean goodsBean = new CartGoodsBean();
        goodsBean.setSpuName(detailBean.getGoodsName());
        goodsBean.setAttrValue(detailBean.getAttrValue());
        goodsBean.setSizeName(detailBean.getSpecValue());
        goodsBean.setQuantity(detailBean.getQuality());
        goodsBean.setSkuPrice(detailBean.getGoodsPrice());
        goodsBean.setImgUrl(detailBean.getGoodsImg());

        ConfirmOrderFooterBean vh = new ConfirmOrderFooterBean();
        vh.setCartBean(cartBean);
        vh.setPhone(detailBean.getReceiverBean().getMobile());
        vh.setContact(detailBean.getReceiverBean().getContact());
        vh.setAddress(detailBean.getReceiverBean().getAreaAddress());
        vh.setCarriage(detailBean.getCarriage());

        items.add(cartBean);
        items.add(goodsBean);
        items.add(vh);

        // Total is price × quantity + carriage. For example, 12.5 × 2 + 6 = 31.
        getV().onGetTotal(detailBean.getGoodsPrice() * detailBean.getQuality() + detailBean.getCarriage());
        return items;
    }
}
