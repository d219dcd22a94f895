/*
 * Loads the ranking categories through CategoryModel: the request runs on the IO scheduler and
 * results arrive on the main thread. The result's data list goes straight to the view's
 * showCategories, and any error goes to onError.
 */
package com.galrovex.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.galrovex.shoppingguide.page.rank.contract.CategoryContract;
import com.galrovex.shoppingguide.page.rank.model.CategoryModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 疯抢榜分类
 */
public class CategoryPresenter extends BasePresenter<CategoryContract.CategoryView> {

    private final CategoryContract.CategoryModel model = new CategoryModel();

    public void requestCategories(Context context) {
        // The subscription is handed to addDisposable so the base presenter holds it. No loading
        // state is shown for this request.
        addDisposable(model.fetchCategories(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> getView().showCategories(result.getData()), e -> getView().onError(e)));
    }
}
