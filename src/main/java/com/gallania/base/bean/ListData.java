package com.gallania.base.bean;

import java.util.List;

/**
 * One page of a list response: the items and whether it is the last page.
 */
public class ListData<T> {
    public List<T> list;
    public boolean end;

    public boolean isEnd() {
        return end;
    }

    /**
     * Number of items on this page.
     */
    public int getTotal() {
        return list == null ? 0 : list.size();
    }

    public boolean isEmpty() {
        return getTotal() == 0;
    }
}
