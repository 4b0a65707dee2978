/*
 * Holds only a name string for one spec, which starts as null.
 */
package com.allavex.market.entity;

/**
 * 规格
 */

public class SpecBean {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
