/*
 * Turns the horizontal ViewPager into one that pages vertically, by remapping touch coordinates
 * and moving each page on screen.
 */
package com.galrovex.shoppingguide.page.index.category.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖向翻页的ViewPager：页面竖排，上下滑动翻页
 */
public class DummyViewPager extends ViewPager {

    public DummyViewPager(Context context) {
        this(context, null);
    }

    public DummyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The X offset cancels the normal sideways slide, and the Y offset stacks pages
                // vertically. For example, at position 1 a page is moved one width back left and
                // one height down.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
    }

    /**
     * 竖向滑动换成横向交给ViewPager处理
     */
    private MotionEvent swapXY(MotionEvent ev) {
        // Scales Y into the X range and X into the Y range; for example, on a 400 by 800 view, y
        // 400 becomes x 200. Applying this twice restores the original point.
        float x = ev.getY() / getHeight() * getWidth();
        float y = ev.getX() / getWidth() * getHeight();
        ev.setLocation(x, y);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps the point back, because the intercept pass may still hand the event on to child
        // views, which need the real coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
