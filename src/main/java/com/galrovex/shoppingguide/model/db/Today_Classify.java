/*
 * Read-only category column with an integer cid and a display name, filled by Gson.
 */
package com.galrovex.shoppingguide.model.db;

/**
 * 日期-分类：首页的一个分类栏目
 */
public class Today_Classify {

    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
