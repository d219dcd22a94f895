/*
 * Exposes the host activity, a fragment manager and the widgets of the 9.9 page: the navigation
 * list, app bar, indicator base, swipe layout, tabs and pager, along with the loading and error
 * views and their reload button.
 */
package com.galrovex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galrovex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexNineView {

    Activity getHostActivity();

    FragmentManager getFragmentManagerCompat();

    RecyclerView getRecyclerNavigation();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeLayout();

    CustomTabLayout getTabLayout();

    LinearLayout getLoadingView();

    ViewPager getViewPager();

    LinearLayout getErrorReloadView();

    Button getErrorReloadButton();
}
