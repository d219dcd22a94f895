/*
 * Turns list and page exposure calls into debug log lines, each with its own prefix and with the
 * fields joined by vertical bars.
 */
package com.galrovex.shoppingguide.util;

import android.support.v7.widget.RecyclerView;

import com.galrovex.shoppingguide.util.common.LogUtil;

/**
 * 列表曝光上报。统计服务不在本应用内，曝光写入日志。
 */
public class ListExposureReporter {

    public static void reportItemExposure(int lastVisiblePosition, String totalCount, int startItemPosition,
                                          String moduleName, String pageId, String pageName, String route,
                                          RecyclerView list) {
        // Example line: ListExposureReporter-item-->goods|p1|Home|home/goods|3-8/20. The item
        // range is given as first-last, followed by the total.
        LogUtil.debug("ListExposureReporter-item-->" + moduleName + "|" + pageId + "|" + pageName + "|" + route
                + "|" + startItemPosition + "-" + lastVisiblePosition + "/" + totalCount);
    }

    public static void reportPageExposure(int totalPage, String pageTitle, String route) {
        LogUtil.debug("ListExposureReporter-page-->" + pageTitle + "|" + route + "|" + totalPage);
    }
}
