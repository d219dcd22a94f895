/*
 * Loads the 9.9 page configuration, then builds the horizontal navigation row and one
 * NineGoodsListFragment page per column, and binds the pager to the tab layout. Column entries are
 * kept in a field so that jumpToUrl can turn a pushed tag into a page index. A tag that arrives
 * before any columns exist is held in pendingJump and applied at the end of showNineIndex.
 * Requests go into one CompositeDisposable, which release clears.
 */
package com.galrovex.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galrovex.shoppingguide.common.LoadType;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.index.nine.IndexNineView;
import com.galrovex.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.galrovex.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.galrovex.shoppingguide.page.index.nine.bean.NineEntryBean;
import com.galrovex.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.galrovex.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 9.9页：顶部导航、商品栏目Tab与分页
 */
public class IndexNinePresenter {

    private final IndexNineView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<NineEntryBean> columns = new ArrayList<>();
    /**
     * Tag waiting to be selected; it is non-null only when columns was empty at the last jumpToUrl
     * call.
     */
    private String pendingJump;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    public void loadData(final int loadType) {
        // Only the initial load shows the loading view; a refresh relies on the swipe layout's own
        // spinner.
        if (loadType == LoadType.LOAD) {
            view.getLoadingView().setVisibility(View.VISIBLE);
        }
        disposables.add(ApiClient.api().getNineIndex(ApiClient.params(view.getHostActivity(), "nine/index"))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    view.getLoadingView().setVisibility(View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                    showNineIndex(result.getData());
                }, e -> {
                    view.getLoadingView().setVisibility(View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                    // An adapter exists only after an earlier successful load, so a failed refresh
                    // keeps the tabs already shown, and the error view appears only when there is
                    // nothing to show.
                    if (view.getViewPager().getAdapter() == null) {
                        NetErrorHelper.show(view.getErrorReloadView(), () -> loadData(LoadType.LOAD));
                    }
                }));
    }

    private void showNineIndex(NineIndexBean nineIndex) {
        view.getRecyclerNavigation().setLayoutManager(
                new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        view.getRecyclerNavigation().setAdapter(new NineNavigationAdapter(view.getHostActivity(), nineIndex.getNavigation()));
        columns.clear();
        columns.addAll(nineIndex.getColumns());
        List<NineGoodsListFragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (NineEntryBean column : columns) {
            pages.add(NineGoodsListFragment.newInstance(column.getTag()));
            titles.add(column.getTitle());
        }
        // 刷新后仍停在用户所在的栏目
        int current = view.getViewPager().getCurrentItem();
        // The index is read before setAdapter because the new adapter replaces the old pages;
        // passing false restores the index without a scroll animation.
        view.getViewPager().setAdapter(new FragmentListPagerAdapter(view.getFragmentManagerCompat(), pages, titles));
        view.getViewPager().setCurrentItem(current, false);
        view.getTabLayout().setViewPager(view.getViewPager());
        if (pendingJump != null) {
            jumpToUrl(pendingJump);
        }
    }

    public void reloadData() {
        loadData(LoadType.REFRESH);
    }

    /**
     * 页面视图销毁：停止进行中的请求
     */
    public void release() {
        disposables.clear();
    }

    /**
     * 推送的值是栏目标签，选中该栏目；栏目还没加载时，加载后再选中
     */
    public void jumpToUrl(String url) {
        // The loop does not stop at a match, so with tags [a, b, a] and url a the pager ends on
        // index 2. A url that matches no column leaves the page unchanged.
        pendingJump = columns.isEmpty() ? url : null;
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getTag().equals(url)) {
                view.getViewPager().setCurrentItem(i);
            }
        }
    }
}
