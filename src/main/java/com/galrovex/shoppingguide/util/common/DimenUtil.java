/*
 * Pixel helpers that read the system resources, so they work without a Context.
 */
package com.galrovex.shoppingguide.util.common;

import android.content.res.Resources;

public class DimenUtil {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    public static int dp2px(double dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which gives 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
