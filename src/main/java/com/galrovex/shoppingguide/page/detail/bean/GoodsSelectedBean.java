/*
 * One candidate poster picture with its selection flag, which the thumbnail adapter flips on tap
 * and reads to seed its pick order.
 */
package com.galrovex.shoppingguide.page.detail.bean;

/**
 * 海报可选的一张商品图及是否选中
 */
public class GoodsSelectedBean {

    private String picUrl;
    private boolean selected;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
