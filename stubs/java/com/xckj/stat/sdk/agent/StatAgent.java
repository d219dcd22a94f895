// Stand-in for the analytics SDK (com.xckj.stat.sdk.agent), which is a service not rebuilt here: it only logs.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {

    private static final String TAG = "StatAgent";

    public static void onClickEvent(Context context, String eventId, String label) {
        Log.d(TAG, "click " + eventId + " " + label);
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd() {
        Log.d(TAG, "page end");
    }
}
