/*
 * Requests one ranking list from the API with the "rank/list" parameters, sending the category
 * code under the key "cid". The returned stream is left for SnapUpListPresenter to schedule and
 * subscribe.
 */
package com.galrovex.shoppingguide.page.rank.model;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.rank.contract.SnapUpListContract;

import io.reactivex.Flowable;

public class SnapUpListModel implements SnapUpListContract.SnapUpListModel {

    @Override
    public Flowable<BaseResult<SnapUpListItemEntityPhp>> fetchSnapUpList(Context context, String typeCode) {
        return ApiClient.api().getSnapUpList(ApiClient.params(context, "rank/list", "cid", typeCode));
    }
}
