/*
 * Request shape for placing orders: a list of PostOrderBean entries, each pairing the cart entry
 * ids for one order with optional invoice details.
 */
package com.allavex.market.entity;

import java.util.List;

/**
 * 提交订单实体类
 */

public class OrdersPostReqBean {
    /**
     * orderWebAddDTOList : []
     */

    private List<PostOrderBean> orderWebAddDTOList;

    public List<PostOrderBean> getOrderWebAddDTOList() {
        return orderWebAddDTOList;
    }

    public void setOrderWebAddDTOList(List<PostOrderBean> orderWebAddDTOList) {
        this.orderWebAddDTOList = orderWebAddDTOList;
    }

    /**
     * One entry per order to create; the invoice stays null unless it has been set.
     */
    public static class PostOrderBean {

        public InvoiceBean getOrderInvoiceWebEditDTO() {
            return orderInvoiceWebEditDTO;
        }

        public void setOrderInvoiceWebEditDTO(InvoiceBean orderInvoiceWebEditDTO) {
            this.orderInvoiceWebEditDTO = orderInvoiceWebEditDTO;
        }

        private InvoiceBean orderInvoiceWebEditDTO;

        /**
         * cartIds : [0]
         */
        private List<Long> cartIds;

        public List<Long> getCartIds() {
            return cartIds;
        }

        /**
         * Keeps the caller's list reference, not a copy.
         */
        public void setCartIds(List<Long> cartIds) {
            this.cartIds = cartIds;
        }
    }

}
