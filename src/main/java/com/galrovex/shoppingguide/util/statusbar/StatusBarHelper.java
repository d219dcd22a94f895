/*
 * Makes the status bar transparent with the content drawn beneath it, then pads the top of the
 * title bar by the status bar height so its content sits below the status icons.
 */
package com.galrovex.shoppingguide.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galrovex.shoppingguide.util.common.DimenUtil;

public class StatusBarHelper {

    /**
     * 沉浸式状态栏：内容延伸到状态栏下，标题栏顶部留出状态栏高度。
     * darkTitleBar 为 false 时状态栏用深色图标。
     */
    public static void adjustTitleBar(Activity activity, View titleBar, boolean darkTitleBar) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // the translucent flag is clear, which is why these two calls come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!darkTitleBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // The height is added to the existing top padding, so each call on the same view adds it
        // again.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + DimenUtil.getStatusBarHeight(),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
