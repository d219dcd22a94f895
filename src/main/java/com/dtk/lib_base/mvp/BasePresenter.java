/*
 * Holds the attached view between attachView and detachView and owns a set of subscriptions. After
 * detachView, getView returns null, so callers must check it.
 */
package com.dtk.lib_base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends BaseView> {

    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        // clear disposes the pending work but keeps the container usable, so after reattaching the
        // same presenter can add subscriptions again.
        disposables.clear();
    }

    public V getView() {
        return view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
