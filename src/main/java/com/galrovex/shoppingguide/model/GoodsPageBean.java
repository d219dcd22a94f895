package com.galrovex.shoppingguide.model;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * 分页商品列表，total 为全部商品数
 */
public class GoodsPageBean {

    private List<NormGoodsBean> list;
    private int total;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
