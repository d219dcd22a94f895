/*
 * Title bar built in code: a back label pinned left and a title centered in the bar.
 */
package com.dtk.lib_view.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧返回按钮，标题居中
 */
public class QMUITopBar extends RelativeLayout {

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the label so the caller can attach a click listener for going back.
     */
    public View addLeftBackImageButton() {
        TextView back = new TextView(getContext());
        back.setText("返回");
        back.setGravity(Gravity.CENTER);
        // Padding values are raw pixels, not dp.
        back.setPadding(32, 0, 32, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT);
        addView(back, params);
        return back;
    }

    /**
     * Each call adds a new centered TextView and returns it for further styling.
     */
    public TextView setTitle(String title) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        // The single-argument setTextSize uses sp, so this is 17sp.
        titleView.setTextSize(17);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
        return titleView;
    }
}
