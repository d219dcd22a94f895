/*
 * Records a page view by passing the page name to ActivityRouter.route, which writes it to the
 * debug log.
 */
package com.galrovex.shoppingguide.util;

import android.content.Context;

import com.galrovex.shoppingguide.util.router.ActivityRouter;

/**
 * 页面浏览统计
 */
public class PageStatUtil {

    public static void recordPage(Context context, String pageName) {
        ActivityRouter.route(context, pageName);
    }
}
