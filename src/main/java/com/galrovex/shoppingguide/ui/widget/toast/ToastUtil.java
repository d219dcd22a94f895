/*
 * Keeps the application context from init so that show can raise a short toast from anywhere; init
 * has to run before the first show.
 */
package com.galrovex.shoppingguide.ui.widget.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
