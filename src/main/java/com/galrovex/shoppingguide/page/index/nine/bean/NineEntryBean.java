/*
 * The tag selects the goods list an entry opens or a column page loads, and image is loaded as the
 * navigation icon.
 */
package com.galrovex.shoppingguide.page.index.nine.bean;

/**
 * 9.9页的导航入口或栏目：标题和商品标签
 */
public class NineEntryBean {

    private String title;
    private String tag;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getImage() {
        return image;
    }
}
