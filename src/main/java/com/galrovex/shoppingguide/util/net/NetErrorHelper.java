/*
 * Shows an error layout and makes its reload button hide the layout again and then run the retry.
 */
package com.galrovex.shoppingguide.util.net;

import android.view.View;

import com.dataoke.shoppingguide.app1831.R;

/**
 * 网络错误视图：显示后点击“重新加载”隐藏它并重试
 */
public class NetErrorHelper {

    public static void show(final View errorLayout, final Runnable reload) {
        errorLayout.setVisibility(View.VISIBLE);
        // Each call replaces the button's listener, so only the latest reload runs. The layout has
        // to contain the button with this id.
        errorLayout.findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setVisibility(View.GONE);
                reload.run();
            }
        });
    }
}
