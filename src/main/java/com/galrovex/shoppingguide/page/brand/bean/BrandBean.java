/*
 * One brand row's data: the adapter shows the name and logo, and inflates one clickable
 * price-and-image view per goods entry.
 */
package com.galrovex.shoppingguide.page.brand.bean;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * 品牌：logo、名称和几件商品
 */
public class BrandBean {

    private String name;
    private String logo;
    private List<NormGoodsBean> goods;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public List<NormGoodsBean> getGoods() {
        return goods;
    }
}
