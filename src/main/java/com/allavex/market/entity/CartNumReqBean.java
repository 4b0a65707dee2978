package com.allavex.market.entity;

/**
 * Body of PUT /api/cart: the new quantity of a cart row.
 */
public class CartNumReqBean {
    private long cartId;
    private long quantity;

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }
}
