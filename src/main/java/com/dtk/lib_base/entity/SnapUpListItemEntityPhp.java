/*
 * Holds one snap-up ranking response: a banner image, a deadline, the server time and the goods
 * list, all replaceable through setters. SnapUpListMultiItemPhp carries a whole instance as its
 * top header row.
 */
package com.dtk.lib_base.entity;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * 疯抢榜：横幅、截止时间、服务器时间和按销量排好的商品
 */
public class SnapUpListItemEntityPhp {

    private String banner;
    private long deadline;
    /**
     * Arrives in the same response as deadline, so both values are on the server's clock and can
     * be compared without the device clock. Their unit is whatever the server sends.
     */
    private long server_time;
    private List<NormGoodsBean> data;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }

    public void setData(List<NormGoodsBean> data) {
        this.data = data;
    }
}
