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

    View getHomeTabOneView();

    View getHomeTabTwoView();

    View getHomeTabThreeView();

    View getHomeTabFourView();

    View getBackgroundView();

    View getRecyclerAsView();

    View getHomeTabFiveView();

    View getHomeTabSixView();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    boolean isIndexTopShown();

    LinearLayout getHomeBarOne();

    RelativeLayout getHomeBarTwo();

    LinearLayout getHomeBarThree();

    TextView getHomeTextOne();

    TextView getHomeTextTwo();

    LinearLayout getHomeBarFour();

    RelativeLayout getFindTitleLayout();

    TextView getFindTitleText();

    View getFindTitleIndicator();

    RelativeLayout getPickedTitleLayout();

    TextView getPickedTitleText();

    View getPickedTitleIndicator();

    StaggeredGridLayoutManager getLayoutManager();
}
