package com.allavex.main.entity;

import java.util.List;

/**
 * One page of a paged list, as the server sends it.
 */
public class GenericPageBean<T> {

    private List<T> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public List<T> getRecords() {
        return records;
    }
}
