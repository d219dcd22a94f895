/*
 * Describes one home column as returned by the columns request. HomePresenter reads id, name,
 * type, cid and url from it to build the tabs and pages.
 */
package com.galrovex.shoppingguide.page.index.home.bean;

/**
 * 首页栏目。type: 1 精选, 2 分类商品, 3 网页
 */
public class HomeColumnBean {

    public static final int TYPE_PICK = 1;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_WEB = 3;

    /**
     * Compared with equals in sameColumns and openUrl, so the response must never leave it null.
     */
    private String id;
    private String name;
    /**
     * Any value other than TYPE_CATEGORY or TYPE_WEB, including TYPE_PICK, becomes a pick page.
     */
    private int type;
    private int cid;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getCid() {
        return cid;
    }

    public String getUrl() {
        return url;
    }
}
