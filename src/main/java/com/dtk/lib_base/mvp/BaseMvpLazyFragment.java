/*
 * Calls lazyLoad whenever setUserVisibleHint marks the fragment visible. Visibility and view
 * readiness are kept in protected flags for subclasses to check.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;

/**
 * 懒加载：可见且视图准备完成后才加载。
 */
public abstract class BaseMvpLazyFragment extends BaseMvpFragment {

    protected boolean isPrepared;
    protected boolean isVisibleToUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks up a hint set before creation, because setUserVisibleHint may run before onCreate.
        isVisibleToUser = getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Runs again on every visible transition, so lazyLoad may run many times.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets readiness with the view, so checks of isPrepared fail until a new view is ready.
        isPrepared = false;
    }

    protected abstract void lazyLoad();
}
