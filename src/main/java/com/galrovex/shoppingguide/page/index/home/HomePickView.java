/*
 * Exposes the host activity and widgets of the pick column that HomePickPresenter drives. The
 * RecyclerView, swipe layout and float-button pieces are read on every load. The pieces from the
 * float button to the to-top base are passed together to ListFloatHelper, which shows the
 * current/total count and the to-top control. The swipe layout's parent must also hold the view
 * with id linear_net_error_reload, because the presenter looks up the error layout there.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface HomePickView {
    Activity getHostActivity();

    LinearLayout getTabBar();

    View getBannerBackground();

    View getNorBackground();

    View getPickFixationBase1();

    View getPickFixationBase2();

    View getBackgroundView();

    View getRecyclerAsView();

    View getSnapTopLine();

    View getSnapBottomLine();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    boolean isIndexTopShown();

    LinearLayout getDragFloatView();

    /**
     * Returned by this getter and the next three, these four views are handed to ListFloatHelper
     * as a set, in the same order as the constructor arguments in HomePickPresenter.
     */
    RelativeLayout getFloatBtn();

    LinearLayout getFloatNumBase();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopBase();

    RelativeLayout getFindTitleLayout();

    TextView getFindTitleText();

    View getFindTitleIndicator();

    RelativeLayout getPickedTitleLayout();

    TextView getPickedTitleText();

    View getPickedTitleIndicator();

    StaggeredGridLayoutManager getLayoutManager();
}
