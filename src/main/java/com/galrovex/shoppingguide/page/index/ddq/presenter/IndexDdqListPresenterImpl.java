/*
 * Drives one round's goods list. initList must run first to create the adapter and the floating
 * button helper; loadGoods then fetches the round's goods and updates the list, total, loading,
 * refresh, empty and error views. Requests are held in a CompositeDisposable so release can stop
 * any still running.
 */
package com.galrovex.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.common.LoadType;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.index.ddq.IndexDdqListView;
import com.galrovex.shoppingguide.page.index.ddq.adapter.DdqGoodsListAdapter;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;
import com.galrovex.shoppingguide.util.recycler.ListFloatHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 一个场次的商品列表：加载中、空状态、错误重试和悬浮按钮
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    /**
     * Sent as the page size for the round, so one request returns up to 100 goods.
     */
    private static final String ROUND_PAGE_SIZE = "100";

    private final IndexDdqListView view;
    private DdqGoodsListAdapter adapter;
    private ListFloatHelper floatHelper;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        adapter = new DdqGoodsListAdapter(view.getHostActivity());
        view.getRecyclerGoodsList().setAdapter(adapter);
        View floatBtn = view.getFloatBtnRelative();
        floatHelper = new ListFloatHelper(view.getRecyclerGoodsList(), floatBtn, view.getFloatBtnNumLayout(),
                (TextView) floatBtn.findViewById(R.id.tv_float_btn_num_current),
                (TextView) floatBtn.findViewById(R.id.tv_float_btn_num_total), view.getFloatBtnToTopLayout());
    }

    @Override
    public void loadGoods(final int loadType) {
        // Only a first load shows the full-page loading view; other load types rely on the
        // pull-to-refresh indicator.
        if (loadType == LoadType.FIRST_LOAD) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        disposables.add(ApiClient.api().getGoodsList(ApiClient.params(view.getHostActivity(), "goods/list",
                "round", view.getRushBuyRound().getRound(), "page_size", ROUND_PAGE_SIZE))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    // Both the success and error paths hide loading and stop refreshing, so
                    // neither can remain stuck on.
                    view.getLinearLoading().setVisibility(View.GONE);
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    adapter.setNewData(result.getData().getList());
                    floatHelper.setTotal(result.getData().getTotal());
                    // When the list is empty, the adapter shows its empty row and this layout is
                    // shown as well.
                    view.getRelativeEmptyBase().setVisibility(
                            result.getData().getList().isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    view.getLinearLoading().setVisibility(View.GONE);
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    // A retry reloads as a first load, so the loading view shows again.
                    NetErrorHelper.show(view.getLinearErrorReload(), () -> loadGoods(LoadType.FIRST_LOAD));
                }));
    }

    /**
     * 页面视图销毁：停止进行中的请求
     */
    @Override
    public void release() {
        // clear disposes every request but leaves the container usable, so later loadGoods calls
        // can still add to it.
        disposables.clear();
    }

    @Override
    public void updatePosition(int position) {
        // This guard makes position updates before initList do nothing.
        if (floatHelper != null) {
            floatHelper.setPosition(position);
        }
    }
}
