/*
 * One order as bound by OrderListAdapter. paid stays a string and is printed unchanged after ¥,
 * and points is printed after a plus sign.
 */
package com.galrovex.shoppingguide.page.point.bean;

/**
 * 订单：订单号、商品、实付金额、状态和积分
 */
public class OrderBean {

    private String order_no;
    private String goods_title;
    private String goods_image;
    private String paid;
    private String status_text;
    private int points;

    public String getOrder_no() {
        return order_no;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getPaid() {
        return paid;
    }

    public String getStatus_text() {
        return status_text;
    }

    public int getPoints() {
        return points;
    }
}
