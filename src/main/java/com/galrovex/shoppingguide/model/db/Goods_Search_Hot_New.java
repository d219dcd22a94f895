/*
 * Serializable hot search word from the API. Only the name can be replaced after loading.
 */
package com.galrovex.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 热搜词，assign 为 1 的是推荐词
 */
public class Goods_Search_Hot_New implements Serializable {

    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAssign() {
        return assign;
    }
}
