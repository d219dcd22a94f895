package com.galrovex.shoppingguide.page.rank.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Description: 疯抢榜 分类
 */

public interface CategoryContract {

    /**
     * Source of the ranking categories, returned as a Flowable of BaseResult.
     */
    interface CategoryModel {
        Flowable<BaseResult<List<SnapUpCategoryEntityPhp>>> fetchCategories(Context context);
    }

    interface CategoryView extends BaseView {
        /**
         * Receives the category list to display.
         */
        void showCategories(List<SnapUpCategoryEntityPhp> transList);
    }
}
