/*
 * Fetches one ranking list for a category code through SnapUpListModel off the main thread, then
 * hands the result's data to the view's showSnapUpList on the main thread.
 */
package com.galrovex.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.galrovex.shoppingguide.page.rank.contract.SnapUpListContract;
import com.galrovex.shoppingguide.page.rank.model.SnapUpListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 疯抢榜列表：加载时显示骨架，返回后交给页面展示，失败时通知页面
 */
public class SnapUpListPresenter extends BasePresenter<SnapUpListContract.SnapUpListView> {

    private final SnapUpListContract.SnapUpListModel model = new SnapUpListModel();

    public void requestSnapUpList(Context context, String typeCode) {
        // Loading is shown on the calling thread before the subscription starts. Only the success
        // path calls hideLoading. On failure only onError is called, so the view decides what
        // happens to the loading state.
        getView().showLoading("");
        addDisposable(model.fetchSnapUpList(context, typeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getView().hideLoading();
                    getView().showSnapUpList(result.getData());
                }, e -> getView().onError(e)));
    }
}
