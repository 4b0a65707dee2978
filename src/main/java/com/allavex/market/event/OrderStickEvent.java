package com.allavex.market.event;

import com.allavex.rxbus.BaseEvent;

/**
 * 粘性事件 -- 结算
 */
public class OrderStickEvent extends BaseEvent {
    /**详情界面快速结算*/
    public static final int FLAG_FROM_DETAIL = 1;

    /**购物车批量结算*/
    public static final int FLAG_FROM_CART = 2;

    /**
     * flag is FLAG_FROM_DETAIL or FLAG_FROM_CART, telling where settlement started.
     */
    public OrderStickEvent(int flag, Object msg) {
        super(flag, msg);
    }
}
