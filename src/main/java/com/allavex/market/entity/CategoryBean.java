package com.allavex.market.entity;

/**
 * A goods category; equal when the ids are equal, so a fresh bean marks the listed one checked.
 */
public class CategoryBean {
    private int catalogId;
    private String catalogName;
    public boolean isSelected;

    public CategoryBean() {
    }

    public CategoryBean(String catalogName, int catalogId) {
        this.catalogName = catalogName;
        this.catalogId = catalogId;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CategoryBean && ((CategoryBean) o).catalogId == catalogId;
    }

    @Override
    public int hashCode() {
        return catalogId;
    }
}
