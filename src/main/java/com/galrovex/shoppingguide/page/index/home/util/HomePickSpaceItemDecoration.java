/*
 * Adds spacing between items of a two-column staggered list. The gap is given in dp and turned
 * into pixels once, in the constructor. Each item's offsets then depend on which column it is in.
 */
package com.galrovex.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 两列瀑布流的间距，space 单位 dp
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HomePickSpaceItemDecoration(Context context, int space) {
        // Converts dp to px and rounds half up; for example, 10 dp at density 3.0 gives 30.5,
        // which truncates to 30 px.
        this.space = (int) (space * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // Column 0 gets the full gap on the left and half on the right; any other column gets half
        // on the left and the full gap on the right. With space 30, the left item gets (30, 30,
        // 15, 0) and the right item (15, 30, 30, 0), so the middle gap adds up to 30. No bottom
        // offset is set. The layout params must be StaggeredGridLayoutManager's, or the cast
        // throws.
        outRect.set(spanIndex == 0 ? space : space / 2, space, spanIndex == 0 ? space / 2 : space, 0);
    }
}
