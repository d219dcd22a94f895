/*
 * Drives the other home version's classify columns. loadTabs fetches the classify list into a
 * static field, then loadPages builds a category page per entry and refreshTabs binds the tabs to
 * the pager, in that order. A failed fetch shows the error layout with a retry. fillCategoryGrid
 * shows the same names in a grid using HomePresenter's shared adapter.
 */
package com.galrovex.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.model.db.Today_Classify;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.galrovex.shoppingguide.page.index.home.TodayClassifyView;
import com.galrovex.shoppingguide.ui.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 另一版本首页：日期-分类栏目（Tab、分页、弹出网格）；热搜词和悬浮广告见 HomeHeaderPresenter
 */
public class TodayClassifyPresenter extends HomeHeaderPresenter<TodayClassifyView> {

    /**
     * Static and replaced on each success, so every instance and the grid read the latest list.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    public TodayClassifyPresenter(TodayClassifyView view) {
        super(view);
    }

    /**
     * 取分类栏目，取到后建分页和Tab
     */
    public void loadTabs() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // This subscription is not added to disposables, so clearing them leaves the request
        // running.
        ApiClient.api().getTodayClassify(ApiClient.params(view.getHostActivity(), "today/cates"))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    todayClassifyList = result.getData();
                    // Pages must come first, because refreshTabs does nothing while the pager has
                    // no adapter.
                    loadPages();
                    refreshTabs();
                }, e -> {
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    // The reload listener is set again on each failure, and it reruns the whole
                    // loadTabs.
                    view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(v -> loadTabs());
                });
    }

    public void refreshTabs() {
        // Binding the tabs to a pager without an adapter is skipped; this happens when the list
        // was empty.
        if (view.getViewPager().getAdapter() != null) {
            view.getTabLayout().setViewPager(view.getViewPager());
        }
    }

    public void loadPages() {
        // An empty list leaves the pager's current adapter untouched.
        if (todayClassifyList.isEmpty()) {
            return;
        }
        List<HomeCategoryNewFragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < todayClassifyList.size(); i++) {
            Today_Classify classify = todayClassifyList.get(i);
            // Every classify entry becomes a category page whose position argument is its index.
            pages.add(HomeCategoryNewFragment.newInstance(classify.getName(), classify.getCid(), i, FROM_STAT));
            titles.add(classify.getName());
        }
        view.getViewPager().setAdapter(new FragmentListPagerAdapter(view.getChildFragmentMgr(), pages, titles));
    }

    public void fillCategoryGrid() {
        List<String> names = new ArrayList<>();
        // An empty list gives an empty grid.
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        HomePresenter.showNames(view.getTodayGrid(), names);
    }
}
