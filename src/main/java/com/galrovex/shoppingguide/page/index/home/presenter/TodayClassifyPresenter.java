package com.galrovex.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.model.db.Today_Classify;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.galrovex.shoppingguide.page.index.home.TodayClassifyView;
import com.galrovex.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.galrovex.shoppingguide.util.event.stat.builder.StatKeyBuilder;
import com.galrovex.shoppingguide.util.intent.SearchNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 另一版本首页：日期-分类栏目（Tab、分页、弹出网格）、悬浮广告、搜索
 */
public class TodayClassifyPresenter {

    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private static final String FROM_STAT = "首页";

    private final TodayClassifyView view;

    public TodayClassifyPresenter(TodayClassifyView view) {
        this.view = view;
    }

    /**
     * 取分类栏目，取到后建分页和Tab
     */
    public void loadTabs() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.api().getTodayClassify(ApiClient.params(view.getHostActivity(), "today/cates"))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    todayClassifyList = result.getData();
                    loadPages();
                    refreshTabs();
                }, e -> {
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(v -> loadTabs());
                });
    }

    public void refreshTabs() {
        if (view.getViewPager().getAdapter() != null) {
            view.getTabLayout().setViewPager(view.getViewPager());
        }
    }

    public void loadPages() {
        if (todayClassifyList.isEmpty()) {
            return;
        }
        List<HomeCategoryNewFragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < todayClassifyList.size(); i++) {
            Today_Classify classify = todayClassifyList.get(i);
            pages.add(HomeCategoryNewFragment.newInstance(classify.getName(), classify.getCid(), i, FROM_STAT));
            titles.add(classify.getName());
        }
        view.getViewPager().setAdapter(new FragmentListPagerAdapter(view.getChildFragmentMgr(), pages, titles));
    }

    public void initFloatAd() {
        ApiClient.api().getFloatAd(ApiClient.params(view.getHostActivity(), "index/float_ad"))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    view.getDragFloatView().setVisibility(View.VISIBLE);
                    Glide.with(view.getHostActivity()).load(result.getData().getImage()).into(view.getFloatContentImage());
                    view.getFloatCloseLayout().setOnClickListener(v -> view.getDragFloatView().setVisibility(View.GONE));
                }, e -> view.getDragFloatView().setVisibility(View.GONE));
    }

    public void fillCategoryGrid() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        HomePresenter.showNames(view.getTodayGrid(), names);
    }

    public void openSearch() {
        SearchNavigator.startSearch(view.getHostActivity(), "intent_search_from_normal_start",
                StatKeyBuilder.buildRoute(false, FROM_STAT, "搜索"), null);
    }
}
