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

    View getHeaderView();

    View getFooterView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getNetErrorLayout();

    RelativeLayout getNetErrorRelativeLayout();

    LinearLayout getEmptyLayout();

    TextView getEmptyTitleView();

    TextView getEmptyHintView();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    GoodsListOrderByView getOrderView();

    Button getErrorReloadButton();

    FrameLayout getContentLayout();
}
