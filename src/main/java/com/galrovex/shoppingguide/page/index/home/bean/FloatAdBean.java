/*
 * Holds the float ad payload: the image URL that Glide loads and the goods id opened when the
 * image is tapped. A null or empty image hides the ad.
 */
package com.galrovex.shoppingguide.page.index.home.bean;

/**
 * 首页悬浮广告
 */
public class FloatAdBean {

    private String image;
    private String goods_id;

    public String getImage() {
        return image;
    }

    public String getGoods_id() {
        return goods_id;
    }
}
