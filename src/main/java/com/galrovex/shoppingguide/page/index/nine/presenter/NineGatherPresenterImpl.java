/*
 * Drives one tag's goods list. resetData builds the adapter, the float-button helper and a
 * GoodsPageLoader queried by tag. loadData starts the loader, and the loader reports back through
 * onPageLoaded and onPageFailed. resetData must run before loadData, because loader and
 * floatHelper stay null until then.
 */
package com.galrovex.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galrovex.shoppingguide.common.LoadType;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galrovex.shoppingguide.model.PageBean;
import com.galrovex.shoppingguide.network.GoodsPageLoader;
import com.galrovex.shoppingguide.page.index.nine.NineGatherView;
import com.galrovex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;
import com.galrovex.shoppingguide.util.recycler.ListFloatHelper;

/**
 * 一个标签的商品列表：分页、悬浮按钮、加载中与错误视图
 */
public class NineGatherPresenterImpl implements NineGatherPresenter, GoodsPageLoader.Listener<NormGoodsBean> {

    private final NineGatherView view;
    /**
     * Null when built from a host intent without intent_tag, since getStringExtra returns null for
     * a missing key.
     */
    private final String tag;
    private ListFloatHelper floatHelper;
    private GoodsPageLoader loader;

    /**
     * 标签取自宿主页面的 intent_tag
     */
    public NineGatherPresenterImpl(NineGatherView view) {
        this(view, view.getHostActivity().getIntent().getStringExtra("intent_tag"));
    }

    public NineGatherPresenterImpl(NineGatherView view, String tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void resetData() {
        GoodsListAdapter adapter = new GoodsListAdapter(view.getHostActivity(), false);
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        floatHelper = new ListFloatHelper(view.getRecyclerGoodsList(), view.getRelativeFloatBtn(),
                view.getLinearFloatBtnNum(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                view.getLinearFloatBtnToTop());
        // Each call replaces the adapter and the loader, so the list starts empty and earlier
        // pages are dropped.
        loader = new GoodsPageLoader(view.getHostActivity(), view.getRecyclerGoodsList(), adapter, this).setQuery("tag", tag);
    }

    @Override
    public void loadData(int loadType) {
        if (loadType == LoadType.LOAD) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        loader.refresh();
    }

    @Override
    public void onPageLoaded(boolean firstPage, PageBean<NormGoodsBean> page) {
        // The page's total feeds the float button's current/total counter.
        floatHelper.setTotal(page.getTotal());
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    @Override
    public void onPageFailed(boolean firstPage, Throwable e) {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        // Only a failed first page shows the error view, and its retry runs a full LOAD with the
        // loading view. A later page that fails just stops the spinners and keeps the loaded
        // items.
        if (firstPage) {
            NetErrorHelper.show(view.getLinearErrorReload(), () -> loadData(LoadType.LOAD));
        }
    }
}
