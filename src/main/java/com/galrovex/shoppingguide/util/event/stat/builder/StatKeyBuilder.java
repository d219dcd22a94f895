/*
 * Builds slash-separated event routes and writes events to the debug log with their fields joined
 * by vertical bars.
 */
package com.galrovex.shoppingguide.util.event.stat.builder;

import android.content.Context;
import android.text.TextUtils;

import com.galrovex.shoppingguide.util.common.LogUtil;

/**
 * 统计路径与事件。统计服务不在本应用内，事件写入日志。
 */
public class StatKeyBuilder {

    /**
     * 由来源路径和名称拼出事件路径；isRoot 为 true 时从名称重新开始。
     */
    public static String buildRoute(boolean isRoot, String from, String name) {
        // Example: a from of home/list and a name of detail give home/list/detail. An isRoot of
        // true, or a null or empty from, gives just detail.
        if (isRoot || TextUtils.isEmpty(from)) {
            return name;
        }
        return from + "/" + name;
    }

    public static void onEvent(Context context, String type, String name, String position, String style, String extra) {
        LogUtil.debug("StatKeyBuilder-onEvent-->" + type + "|" + name + "|" + position + "|" + style + "|" + extra);
    }
}
