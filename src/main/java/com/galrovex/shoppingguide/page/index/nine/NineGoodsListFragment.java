/*
 * Shows one tag's goods list inside the 9.9 page. The tag comes from the arguments that
 * newInstance sets, and initPresenter passes it to NineGatherPresenterImpl. lazyLoad starts the
 * first load only once the tab is visible and initView has marked it prepared. The swipe layout
 * and float-button pieces come from IndexNineNewFragment, so all tabs share them. The error and
 * loading views are looked up in this fragment's own rootView.
 */
package com.galrovex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.common.LoadType;
import com.galrovex.shoppingguide.page.index.nine.presenter.NineGatherPresenter;
import com.galrovex.shoppingguide.page.index.nine.presenter.NineGatherPresenterImpl;
import com.galrovex.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * 9.9页的一个栏目：该标签的商品列表。下拉刷新和悬浮按钮用9.9页的。
 */
public class NineGoodsListFragment extends BaseFragment implements NineGatherView {

    private NineGatherPresenter presenter;
    private RecyclerView recyclerGoodsList;

    public static NineGoodsListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which the framework restores when the fragment is
        // recreated, so the tag survives recreation.
        args.putString("tag", tag);
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // getArguments is non-null only for instances made by newInstance.
        presenter = new NineGatherPresenterImpl(this, getArguments().getString("tag"));
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_goods_list, container, false);
        recyclerGoodsList = (RecyclerView) rootView.findViewById(R.id.recycler_nine_goods);
    }

    @Override
    protected void initView() {
        // Marks that the view exists, which lazyLoad requires before loading.
        isPrepared = true;
    }

    @Override
    protected void lazyLoad() {
        // An adapter already set on the list counts as loaded, so showing the tab again does not
        // reload it.
        if (isVisibleToUser && isPrepared && recyclerGoodsList.getAdapter() == null) {
            // The data is reset before the first load so the list starts empty.
            presenter.resetData();
            presenter.loadData(LoadType.LOAD);
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        // A static field of IndexNineNewFragment, so every tab returns the same swipe layout.
        return IndexNineNewFragment.swipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexNineNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexNineNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        // Looked up inside the shared float button each time it is called, not cached.
        return (TextView) getRelativeFloatBtn().findViewById(R.id.tv_float_btn_num_current);
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return (TextView) getRelativeFloatBtn().findViewById(R.id.tv_float_btn_num_total);
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexNineNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        // Looked up by id in rootView on every call, so createContentView must have run first.
        return (LinearLayout) rootView.findViewById(R.id.linear_net_error_reload);
    }

    @Override
    public Button getBtnErrorReload() {
        return (Button) rootView.findViewById(R.id.btn_net_error_reload);
    }

    @Override
    public LinearLayout getLinearLoading() {
        return (LinearLayout) rootView.findViewById(R.id.linear_loading);
    }

    @Override
    public TextView getTvLoadingMessage() {
        return (TextView) rootView.findViewById(R.id.custom_dialog_progress_message);
    }
}
