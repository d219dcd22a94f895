/*
 * Extends the shared header view with what TodayClassifyPresenter needs to turn the classify list
 * into pager pages, tabs and a popup grid of names. It also includes the error layout that the
 * presenter shows on a failed load.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import com.galrovex.shoppingguide.ui.widget.HackyViewPager;
import com.galrovex.shoppingguide.ui.widget.MyGridView;
import com.galrovex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 另一版本首页（IndexHomeFragment）的视图，供 TodayClassifyPresenter 使用
 */
public interface TodayClassifyView extends HomeHeaderView {

    MyGridView getTodayGrid();

    View getCutLineIndicator();

    /**
     * Owns the HomeCategoryNewFragment pages created in loadPages.
     */
    FragmentManager getChildFragmentMgr();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    /**
     * Must contain a view with id btn_error_reload, which the presenter binds to a retry.
     */
    LinearLayout getErrorReloadLayout();
}
