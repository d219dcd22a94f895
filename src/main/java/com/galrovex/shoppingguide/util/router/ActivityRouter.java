/*
 * Writes page views and page detail records to the debug log, each method with its own prefix and
 * with the fields joined by vertical bars.
 */
package com.galrovex.shoppingguide.util.router;

import android.content.Context;

import com.galrovex.shoppingguide.util.common.LogUtil;

/**
 * 页面浏览统计。统计服务不在本应用内，记录写入日志。
 */
public class ActivityRouter {

    public static void route(Context context, String page) {
        LogUtil.debug("ActivityRouter-route-->" + page);
    }

    public static void reportPageDetail(Context context, String position, String extra, String pageName, String pageId) {
        LogUtil.debug("ActivityRouter-reportPageDetail-->" + position + "|" + extra + "|" + pageName + "|" + pageId);
    }
}
