/*
 * Opens the system wireless settings screen. It adds FLAG_ACTIVITY_NEW_TASK when the context is
 * not an Activity, because a start from outside an activity needs a new task.
 */
package com.galrovex.shoppingguide.util.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NetSettingHelper {

    /**
     * 打开系统网络设置
     */
    public static void openNetSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
