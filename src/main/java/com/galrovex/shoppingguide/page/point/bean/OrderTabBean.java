/*
 * Serializable, so it can be passed in an Intent or Bundle; its status filters
 * MyOrderListPresenterImpl's query.
 */
package com.galrovex.shoppingguide.page.point.bean;

import java.io.Serializable;

/**
 * 订单Tab：名称和查询的订单状态（空为全部）
 */
public class OrderTabBean implements Serializable {

    private String tabName;
    private String status;

    public String getTabName() {
        return tabName;
    }

    public String getStatus() {
        return status;
    }
}
