package com.galrovex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.galrovex.shoppingguide.ui.widget.HackyViewPager;
import com.galrovex.shoppingguide.ui.widget.MyGridView;
import com.galrovex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {
    TextView getSearchRecommendView();

    RelativeLayout getSignEntryBase();

    LinearLayout getNotSignedBase();

    LinearLayout getSignedBase();

    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyContainer();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadBase();

    LinearLayout getFloatBase();

    LinearLayout getFloatCloseBase();

    SuperDraweeView getFloatImage();
}
