/*
 * Sets a view's background to the theme colour, with an alpha that grows as the scroll position
 * moves down.
 */
package com.galrovex.shoppingguide.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dataoke.shoppingguide.app1831.R;

/**
 * 页面下滑时标题栏背景渐显，回到顶部时渐隐
 */
public class ScrollEffectUtils {

    private static final int FADE_DISTANCE_DP = 120;

    public static void applyScrollEffect(Context context, int y, int oldY, View target) {
        float fadeDistance = FADE_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        // Alpha rises linearly over 120 dp and then stays at 255. At density 2 the distance is 240
        // px, so y of 120 gives 127, and any negative y gives 0.
        int alpha = (int) (255 * Math.min(1f, Math.max(0, y) / fadeDistance));
        int color = ContextCompat.getColor(context, R.color.color_theme);
        target.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
