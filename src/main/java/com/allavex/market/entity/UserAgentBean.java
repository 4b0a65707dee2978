package com.allavex.market.entity;

/**
 * A goods item another user is agent for; shown as a goods row.
 */
public class UserAgentBean extends GoodsBean {
}
