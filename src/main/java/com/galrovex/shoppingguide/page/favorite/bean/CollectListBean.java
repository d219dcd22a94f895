/*
 * Favorites response: total and invalid are displayed as sent, while the list is filtered locally,
 * so the count texts do not change with the filter.
 */
package com.galrovex.shoppingguide.page.favorite.bean;

import java.util.List;

/**
 * 用户的收藏：全部商品、总数和失效数
 */
public class CollectListBean {

    private List<CollectGoodsBean> list;
    private int total;
    private int invalid;

    public List<CollectGoodsBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getInvalid() {
        return invalid;
    }
}
