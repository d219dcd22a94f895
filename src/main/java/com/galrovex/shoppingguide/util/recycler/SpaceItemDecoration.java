/*
 * Adds spacing around each list item according to the list style. Horizontal rows get space to the
 * right of every item and to the left of the first one. Grids split the gap between neighbouring
 * columns. Plain lists get space on both sides and below each item, plus space above the first
 * item. Any other type gets only a bottom gap.
 */
package com.galrovex.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距。type 为列表样式：
 * 10010 横向列表，10018 竖向列表（上下留白），10024 两列网格，10026 竖向列表（仅底部分隔）。
 * space 为 dp，0 时使用该样式的默认间距。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_HORIZONTAL = 10010;
    public static final int TYPE_LIST = 10018;
    public static final int TYPE_GRID = 10024;
    public static final int TYPE_LIST_DIVIDER = 10026;

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int space) {
        this.type = type;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounded to the nearest pixel. A space of 0 defaults to 1 dp for
        // the divider style and 5 dp for the others, so 5 dp at density 3 is 15 px.
        this.space = (int) ((space > 0 ? space : (type == TYPE_LIST_DIVIDER ? 1 : 5)) * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        switch (type) {
            case TYPE_HORIZONTAL:
                outRect.set(position == 0 ? space : 0, 0, space, 0);
                break;
            case TYPE_GRID:
                int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                        ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
                int column = position % spanCount;
                // Outer columns get the full space on their outer edge and half on the inner side,
                // so two neighbours add up to one full gap. Example: with 2 spans and 10 px,
                // column 0 gets left 10 and right 5.
                outRect.set(column == 0 ? space : space / 2, space, column == spanCount - 1 ? space : space / 2, 0);
                break;
            case TYPE_LIST:
                outRect.set(space, position == 0 ? space : 0, space, space);
                break;
            default:
                outRect.set(0, 0, 0, space);
                break;
        }
    }
}
