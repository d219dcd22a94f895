/*
 * Lists what a home category goods page exposes to the code that drives it: the host activity, the
 * category and statistics page ids, and the views it controls. These views include the goods grid
 * and its layout manager, the pull-to-refresh layout, the sort bar, the floating count and
 * back-to-top views, and the error reload layout and button.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galrovex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galrovex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface HomeCategoryView {
    Activity getActivityRef();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    String getStatPageId();

    View getSnapTopLine();

    View getSnapBottomLine();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getDragFloatView();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatNumBase();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopBase();

    LinearLayout getErrorReloadLayout();

    GoodsListOrderByView getOrderView();

    Button getErrorReloadButton();

    FrameLayout getContentLayout();
}
