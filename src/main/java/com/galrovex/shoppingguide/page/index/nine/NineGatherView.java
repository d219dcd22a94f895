/*
 * Exposes what NineGatherPresenterImpl works with for one 9.9 tab's goods list. This covers the
 * list and the swipe layout, the float-button count and to-top pieces, the error layout with its
 * reload button, and the loading view with its message.
 */
package com.galrovex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface NineGatherView {

    Activity getHostActivity();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();
}
