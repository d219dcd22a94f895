/*
 * Drives a floating back-to-top button from a RecyclerView's scroll callbacks. On each scroll, the
 * count of items seen becomes the last visible position plus one. The button appears once that
 * count passes SHOW_FROM, the number panel shows while the list is moving, and the top label shows
 * when it is idle. A click on the button jumps the list to its first item and resets the count to
 * 1. The constructor registers the helper with the list, and setTotal supplies the full count
 * shown as the total.
 */
package com.galrovex.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

/**
 * 列表悬浮按钮：滑动时显示“当前/总数”，停下时显示“顶部”，点击回到顶部。
 */
public class ListFloatHelper extends RecyclerView.OnScrollListener implements View.OnClickListener {

    private static final int SHOW_FROM = 6;

    private final RecyclerView recycler;
    private final View floatBtn, numBase, toTop;
    private final TextView current, total;
    private int totalCount;

    public ListFloatHelper(RecyclerView recycler, View floatBtn, View numBase, TextView current, TextView total,
                           View toTop) {
        this.recycler = recycler;
        this.floatBtn = floatBtn;
        this.numBase = numBase;
        this.current = current;
        this.total = total;
        this.toTop = toTop;
        recycler.addOnScrollListener(this);
    }

    public void setTotal(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * position 为已看到的第几个商品
     */
    public void setPosition(int position) {
        if (floatBtn == null) {
            return;
        }
        current.setText(String.valueOf(position));
        // The total never shows less than the current count; for example, a total of 0 and a
        // position of 9 shows 9/9.
        total.setText(String.valueOf(Math.max(totalCount, position)));
        floatBtn.setVisibility(position > SHOW_FROM ? View.VISIBLE : View.GONE);
        // 多个列表共用一个悬浮按钮时，点击回到正在滑动的列表顶部
        floatBtn.setOnClickListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (numBase != null) {
            boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
            numBase.setVisibility(idle ? View.GONE : View.VISIBLE);
            toTop.setVisibility(idle ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Layout manager positions start at 0, so adding 1 turns them into a count; when no item
        // is visible, -1 becomes 0.
        setPosition(lastVisiblePosition(recyclerView.getLayoutManager()) + 1);
    }

    @Override
    public void onClick(View v) {
        recycler.scrollToPosition(0);
        setPosition(1);
    }

    public static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            // A staggered grid reports one last position per span, and the largest one is the last
            // item seen; for example, spans ending at 10 and 12 give 12.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }
}
