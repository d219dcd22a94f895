package com.galrovex.shoppingguide.common;

/**
 * 列表加载方式
 */
public class LoadType {

    /** 下拉刷新 */
    public static final int REFRESH = 70001;
    /** 首次加载（或重新加载） */
    public static final int LOAD = 70002;
    /** 首次加载，显示加载中 */
    public static final int FIRST_LOAD = 70004;
}
