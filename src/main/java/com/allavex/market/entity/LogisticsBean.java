/*
 * Declares no fields or methods; an instance carries no data.
 */
package com.allavex.market.entity;

public class LogisticsBean {
}
