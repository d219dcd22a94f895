/*
 * Drives one category column of the home page. initList creates the adapter, the float helper and
 * a GoodsPageLoader fixed to this category's cid, so it must run before initViews, refreshGoods or
 * any loader callback; until then loader and floatHelper are null. Sort changes and refreshes all
 * go through the same loader. The loader then reports back through onPageLoaded and onPageFailed,
 * which update the float count, stop the swipe spinner and show the error view.
 */
package com.galrovex.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galrovex.shoppingguide.model.PageBean;
import com.galrovex.shoppingguide.network.GoodsPageLoader;
import com.galrovex.shoppingguide.page.index.home.HomeCategoryView;
import com.galrovex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;
import com.galrovex.shoppingguide.util.recycler.ListFloatHelper;

/**
 * 首页分类栏目：该分类的商品网格，可按排序栏重新查询，滑到底加载下一页
 */
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter, GoodsPageLoader.Listener<NormGoodsBean> {

    private final HomeCategoryView view;
    private ListFloatHelper floatHelper;
    private GoodsPageLoader loader;

    public HomeCategoryPresenterImpl(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        GoodsListAdapter adapter = new GoodsListAdapter(view.getActivityRef(), true);
        view.getRecyclerView().setAdapter(adapter);
        // 悬浮按钮是首页的：按钮、数字区、当前数、总数、置顶
        floatHelper = new ListFloatHelper(view.getRecyclerView(), view.getFloatBtn(), view.getFloatNumBase(),
                view.getFloatNumCurrent(), view.getFloatNumTotal(), view.getFloatToTopBase());
        // The cid query is set once here and is sent with every later page request, including
        // reloads after a sort change.
        loader = new GoodsPageLoader(view.getActivityRef(), view.getRecyclerView(), adapter, this)
                .setQuery("cid", view.getCategoryId());
    }

    @Override
    public void initViews() {
        // A sort change replaces the sort query, jumps the list back to the top, then reloads, so
        // the new order starts from the first item.
        view.getOrderView().setOnOrderChangeListener(sort -> {
            loader.setQuery("sort", sort);
            view.getRecyclerView().scrollToPosition(0);
            loader.refresh();
        });
    }

    @Override
    public void refreshGoods(int loadType) {
        // loadType is not read; every call simply goes through loader.refresh().
        loader.refresh();
    }

    /**
     * 页面显示时调用：网页栏目隐藏的悬浮广告重新显示（广告没加载或被关闭时，其内容仍是隐藏的）
     */
    @Override
    public void setPosition(int position) {
        // The null check lets a view without a drag float view still update the float count.
        if (view.getDragFloatView() != null) {
            view.getDragFloatView().setVisibility(View.VISIBLE);
        }
        if (floatHelper != null) {
            floatHelper.setPosition(position);
        }
    }

    @Override
    public void onPageLoaded(boolean firstPage, PageBean<NormGoodsBean> page) {
        // The total from each loaded page updates the count shown on the float button.
        floatHelper.setTotal(page.getTotal());
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    @Override
    public void onPageFailed(boolean firstPage, Throwable e) {
        view.getSwipeToLoadLayout().setRefreshing(false);
        // Only a failed first page shows the error layout, with loader::refresh as the retry; a
        // failed later page only stops the spinner.
        if (firstPage) {
            NetErrorHelper.show(view.getErrorReloadLayout(), loader::refresh);
        }
    }
}
