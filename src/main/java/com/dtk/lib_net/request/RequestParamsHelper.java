/*
 * Adds the shared request parameters to a caller's map.
 */
package com.dtk.lib_net.request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：调用方给出路由 r 和业务参数，这里补上公共参数。
 */
public class RequestParamsHelper {

    public static Map<String, String> buildParams(Map<String, String> params, Context context) {
        // Copies the map, so the caller's map is never modified.
        Map<String, String> result = new HashMap<>(params);
        // Keys named app_key or timestamp from the caller are overwritten here. The timestamp is
        // Unix time in whole seconds.
        result.put("app_key", context.getPackageName());
        result.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return result;
    }
}
