/*
 * Host contract for one order tab's list. MyOrderListPresenterImpl pages orders into the recycler,
 * reads the tab's status for the query, and toggles the loading, error and refresh views.
 */
package com.galrovex.shoppingguide.page.point;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galrovex.shoppingguide.page.point.bean.OrderTabBean;
import com.galrovex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface MyOrderListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    OrderTabBean getTabBean();

    String getTabName();

    String getPageFrom();

    SwipeToLoadLayout getRefreshLayout();

    LinearLayoutManager getLayoutManager();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getRetryButton();
}
