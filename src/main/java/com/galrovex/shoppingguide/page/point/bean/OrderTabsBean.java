/*
 * Order page data; an empty remind makes MyOrderPresenterImpl hide the remind bar.
 */
package com.galrovex.shoppingguide.page.point.bean;

import java.util.List;

/**
 * 我的订单页配置：订单Tab和提醒
 */
public class OrderTabsBean {

    private List<OrderTabBean> tabs;
    private String remind;

    public List<OrderTabBean> getTabs() {
        return tabs;
    }

    public String getRemind() {
        return remind;
    }
}
