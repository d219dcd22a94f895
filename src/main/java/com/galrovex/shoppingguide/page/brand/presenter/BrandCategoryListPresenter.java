/*
 * Lists the brands of one category in pages of five, through a page loader that owns the paging
 * and feeds a BrandListAdapter. The presenter supplies the request for a given page number. As the
 * loader's listener, it stops the swipe spinner and shows a retryable error only when the first
 * page fails. init must run before loadData, which only asks the loader to refresh.
 */
package com.galrovex.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.dtk.lib_base.entity.BaseResult;
import com.galrovex.shoppingguide.model.PageBean;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.network.PageLoader;
import com.galrovex.shoppingguide.page.brand.IBrandCategoryListView;
import com.galrovex.shoppingguide.page.brand.adapter.BrandListAdapter;
import com.galrovex.shoppingguide.page.brand.bean.BrandBean;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;

import io.reactivex.Observable;

/**
 * 一个品牌分类的品牌列表，滑到底加载下一页
 */
public class BrandCategoryListPresenter implements IBrandCategoryListPresenter, PageLoader.Listener<BrandBean> {

    private static final int PAGE_SIZE = 5;

    private final IBrandCategoryListView view;
    private PageLoader<BrandBean> loader;

    public BrandCategoryListPresenter(IBrandCategoryListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        BrandListAdapter adapter = new BrandListAdapter(view.getHostActivity());
        view.getRecyclerList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerList().setAdapter(adapter);
        loader = new PageLoader<BrandBean>(view.getRecyclerList(), adapter, this) {
            @Override
            protected Observable<BaseResult<PageBean<BrandBean>>> requestPage(int page) {
                return ApiClient.api().getBrands(ApiClient.params(view.getHostActivity(), "brand/list",
                        "category_id", String.valueOf(view.getPageId()), "page", String.valueOf(page),
                        "page_size", String.valueOf(PAGE_SIZE)));
            }
        };
    }

    @Override
    public void loadData(int loadType) {
        // loadType is not consulted: every load type goes through the loader's refresh.
        loader.refresh();
    }

    @Override
    public void onPageLoaded(boolean firstPage, PageBean<BrandBean> page) {
        view.getSwipeLayout().setRefreshing(false);
    }

    @Override
    public void onPageFailed(boolean firstPage, Throwable e) {
        view.getSwipeLayout().setRefreshing(false);
        // A failure on a later page only stops the spinner and leaves the rows already shown. A
        // first-page failure has nothing to show, so the error layout's retry runs a full refresh.
        if (firstPage) {
            NetErrorHelper.show(view.getErrorLayout(), loader::refresh);
        }
    }
}
