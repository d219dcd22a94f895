/*
 * Holds a status code and the list of first-level categories from the super category response.
 */
package com.galrovex.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * 超级分类接口返回
 */
public class ResponseCategoryProNew {

    private int status;
    private List<CategoryLevel1> data;

    public int getStatus() {
        return status;
    }

    public List<CategoryLevel1> getData() {
        return data;
    }
}
