// Replacement of the outside library SwipeToLoadLayout (com.aspsine.swipetoloadlayout), written for this app.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a content child with id swipe_target. Pulling the target down while it is at its top
 * calls onRefresh.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;
    private View target;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * This stub covers only pull-to-refresh. The library's SwipeToLoadLayout also has a load-more
     * side (setOnLoadMoreListener, setLoadMoreEnabled, a footer view) and a refresh header view,
     * and none of these exist here; only swipe_target moves, by half the pull.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /**
     * true starts a refresh (and calls onRefresh), false ends it.
     */
    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (target() != null) {
            target().setTranslationY(0);
        }
        if (start && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private View target() {
        if (target == null) {
            target = findViewById(R.id.swipe_target);
        }
        return target;
    }

    private float pull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View t = target();
        if (t == null || refreshing) {
            return 0;
        }
        if (dy > touchSlop && refreshEnabled && !t.canScrollVertically(-1)) {
            return dy;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = pull(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (target() != null) {
                    target().setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (target() != null) {
                    target().setTranslationY(0);
                }
                if (dy > triggerDistance) {
                    setRefreshing(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (target() != null) {
                    target().setTranslationY(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
