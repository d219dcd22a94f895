/*
 * One page of a paged list, filled by Gson. PageLoader compares its running item count with total
 * to decide whether another page exists.
 */
package com.galrovex.shoppingguide.model;

import java.util.List;

/**
 * 分页列表的一页，total 为全部条数
 */
public class PageBean<T> {

    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
