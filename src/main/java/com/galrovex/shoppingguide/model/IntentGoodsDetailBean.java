/*
 * Mutable Serializable payload holding what a goods detail page needs: id, image, goods name and
 * event route. Callers fill it through setters before passing it on.
 */
package com.galrovex.shoppingguide.model;

import java.io.Serializable;

/**
 * 打开商品详情所需的数据
 */
public class IntentGoodsDetailBean implements Serializable {

    private String id;
    private String image;
    private String goodsName;
    private String eventRoute;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
