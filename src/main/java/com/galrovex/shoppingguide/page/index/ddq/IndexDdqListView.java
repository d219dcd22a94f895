/*
 * Contract through which IndexDdqListPresenterImpl reaches one rush-buy round page. It exposes the
 * round bean, the recycler with its layout manager and pull-to-refresh container, and the loading,
 * error and empty panels. It also exposes the floating-button, coordinator and app-bar views,
 * which IndexDdqNewListFragment takes from its parent.
 */
package com.galrovex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galrovex.shoppingguide.model.RushBuyRoundBean;
import com.galrovex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView{
    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    RushBuyRoundBean getRushBuyRound();

    /**
     * IndexDdqNewListFragment returns null from all three round-text getters.
     */
    String getRoundTextOne();

    String getRoundTextTwo();

    String getRoundTextThree();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getRelativeEmptyBase();

    /**
     * In IndexDdqNewListFragment these come from static fields of IndexDdqNewFragment, so they are
     * null until that fragment's createContentView runs and again after its onDestroyView.
     */
    RelativeLayout getFloatBtnRelative();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

}
