/*
 * Overlays two full-size text views, for empty and error, on the layout's own children, and shows
 * exactly one of three states: content, empty or error.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 内容、空和错误三种状态；错误状态点击重试
 */
public class LoadStatusView extends FrameLayout {

    private final TextView emptyView;
    private final TextView errorView;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added in the constructor, so children declared in layout XML come after these two in
        // child order.
        emptyView = addStateView("暂无商品");
        errorView = addStateView("加载失败，点击重试");
    }

    private TextView addStateView(String text) {
        TextView stateView = new TextView(getContext());
        stateView.setText(text);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
        // MATCH_PARENT makes a state view cover the whole frame when shown.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setRetryClickListener(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /**
     * A null argument means the content state. State views are visible only if they match the
     * argument. Other children are visible only when the argument is null.
     */
    private void show(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == emptyView || child == errorView;
            // Example: showError makes errorView VISIBLE and hides emptyView and every content
            // child; showContent hides both state views and shows every content child.
            child.setVisibility(isState ? (child == stateView ? VISIBLE : GONE) : (stateView == null ? VISIBLE : GONE));
        }
    }
}
