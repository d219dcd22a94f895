/*
 * Defines the snap-up list pair: a model that fetches one category's entity by type code as a
 * Flowable of BaseResult, and a view that receives that entity.
 */
package com.galrovex.shoppingguide.page.rank.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

public interface SnapUpListContract {

    interface SnapUpListModel{
        /**
         * The fragment passes its pageId as the type code.
         */
        Flowable<BaseResult<SnapUpListItemEntityPhp>> fetchSnapUpList(Context context, String typeCode);
    }

    interface SnapUpListView extends BaseView{
        void showSnapUpList(SnapUpListItemEntityPhp showSnapUpList);
    }

}
