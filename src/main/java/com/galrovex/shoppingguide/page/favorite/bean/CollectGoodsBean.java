/*
 * Favorite goods item extended with an expiry flag; only the value 1 counts as expired.
 */
package com.galrovex.shoppingguide.page.favorite.bean;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

/**
 * 收藏的商品，expired 为 1 时已失效
 */
public class CollectGoodsBean extends NormGoodsBean {

    private int expired;

    public boolean isExpired() {
        return expired == 1;
    }
}
