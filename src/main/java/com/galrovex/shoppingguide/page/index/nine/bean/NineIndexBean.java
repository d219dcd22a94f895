/*
 * IndexNinePresenter passes navigation to NineNavigationAdapter and turns each entry in columns
 * into one pager tab.
 */
package com.galrovex.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * 9.9页配置：顶部导航和商品栏目
 */
public class NineIndexBean {

    private List<NineEntryBean> navigation;
    private List<NineEntryBean> columns;

    public List<NineEntryBean> getNavigation() {
        return navigation;
    }

    public List<NineEntryBean> getColumns() {
        return columns;
    }
}
