/*
 * Contract a brand category list page implements for the code that drives it. It exposes the host
 * activity, two list views, the swipe-to-load layout, the error layout with its reload button, a
 * background image, the root layout and page identity values.
 */
package com.galrovex.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galrovex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IBrandCategoryListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerList();

    /**
     * Page identity values: id, name, two string parameters, a stat string and a URL.
     */
    int getPageId();

    String getPageName();

    String getStrParam1();

    String getStrParam2();

    String getPageStat();

    ImageView getBackgroundImage();

    RecyclerView getRecycler();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();

    String getPageUrl();

    FrameLayout getRootLayout();
}
