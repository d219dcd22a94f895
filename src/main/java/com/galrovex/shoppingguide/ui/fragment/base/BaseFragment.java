/*
 * Lazy-loading fragment base. It tracks visibility from setUserVisibleHint (pager paging) and
 * onHiddenChanged (tab switching), and calls onVisible, which by default runs lazyLoad, only once
 * the view exists. Subclasses build rootView in createContentView. onViewCreated then runs
 * initView and catches up on any visibility reported before the view was created. onDestroyView
 * clears the flags, so a recreated view triggers loading again.
 */
package com.galrovex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment基类：页面可见且视图准备完成后才加载数据。
 * 可见性由 setUserVisibleHint（ViewPager分页）和 onHiddenChanged（Tab切换）驱动。
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity activity;
    protected boolean isPrepared;
    protected boolean isVisibleToUser;
    protected boolean isViewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initPresenter runs before createContentView, so no views exist yet when it is called.
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createContentView(inflater, container, savedInstanceState);
        isViewCreated = true;
        // createContentView must assign rootView, because this field is what gets returned.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Visibility reported before the view existed was only recorded. This recomputes it from
        // the hint and the hidden state and fires onVisible if the page is already showing.
        isVisibleToUser = getUserVisibleHint() && !isHidden();
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    private void changeVisibility(boolean visible) {
        isVisibleToUser = visible;
        // Before the view exists the flag is only stored, and onViewCreated acts on it later.
        if (!isViewCreated) {
            return;
        }
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flags means a later recreated view goes through the visibility check
        // again.
        isViewCreated = false;
        isPrepared = false;
    }

    protected abstract void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    public void initPresenter() {
    }

    public void onNewIntent(Intent intent) {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        // This runs on every visible report, so lazyLoad may run more than once. Subclasses that
        // need a single load must guard it themselves.
        lazyLoad();
    }

    protected void onInvisible() {
    }
}
