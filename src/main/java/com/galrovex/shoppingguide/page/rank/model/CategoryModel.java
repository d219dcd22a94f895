/*
 * Requests the snap-up ranking categories from the API with the "rank/cates" parameters built from
 * the context. It returns the response stream without subscribing, and CategoryPresenter chooses
 * the threads and subscribes.
 */
package com.galrovex.shoppingguide.page.rank.model;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.rank.contract.CategoryContract;

import java.util.List;

import io.reactivex.Flowable;

public class CategoryModel implements CategoryContract.CategoryModel {

    @Override
    public Flowable<BaseResult<List<SnapUpCategoryEntityPhp>>> fetchCategories(Context context) {
        return ApiClient.api().getSnapUpCategories(ApiClient.params(context, "rank/cates"));
    }
}
