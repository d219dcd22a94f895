/*
 * Container that the user can drag by moving its translation, kept inside the parent's bounds.
 * Both touch callbacks feed track, which records the start on ACTION_DOWN and moves the view on
 * ACTION_MOVE once the finger has passed the touch slop.
 */
package com.galrovex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 浮在页面上的容器，可以被拖动，不会拖出父布局
 */
public class DragFloatView extends LinearLayout {

    private final int touchSlop;
    private float downX, downY, startTranslationX, startTranslationY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        // Children get the touch until movement passes the slop. From then the container
        // intercepts, and the drag continues in onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        // Always consumes the event so that move events keep coming after the down.
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Once past the slop, dragging stays true until the next ACTION_DOWN. Raw screen
                // coordinates are used so that moving the view does not shift the reference point.
                dragging |= Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop;
                View parent = (View) getParent();
                if (dragging && parent != null) {
                    // The limits keep the view inside the parent. With parent width 1080, left 900
                    // and right 1000, translationX stays within -900 to 80.
                    setTranslationX(clamp(startTranslationX + dx, -getLeft(), parent.getWidth() - getRight()));
                    setTranslationY(clamp(startTranslationY + dy, -getTop(), parent.getHeight() - getBottom()));
                }
                break;
            default:
                break;
        }
    }

    private static float clamp(float value, float min, float max) {
        // If min exceeds max, as when the view is larger than its parent, min is returned.
        return Math.max(min, Math.min(max, value));
    }
}
