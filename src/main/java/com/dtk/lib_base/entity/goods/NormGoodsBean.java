/*
 * Serializable goods item from the API, holding id, title, image, price and quan_price as strings
 * and an integer sales count. The prices stay as text; PriceFormatUtil can parse them and trim
 * trailing zeros.
 */
package com.dtk.lib_base.entity.goods;

import java.io.Serializable;

/**
 * 商品
 */
public class NormGoodsBean implements Serializable {

    private String id;
    private String title;
    private String image;
    private String price;
    private String quan_price;
    private int sales;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public int getSales() {
        return sales;
    }
}
