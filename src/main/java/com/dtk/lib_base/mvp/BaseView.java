/*
 * Callbacks a presenter makes on its view. The loading hooks do nothing by default, and onError
 * only logs the error with the implementing class's simple name.
 */
package com.dtk.lib_base.mvp;

import com.galrovex.shoppingguide.util.common.LogUtil;

public interface BaseView {

    default void showLoading(String msg) {
    }

    default void hideLoading() {
    }

    default void onError(Throwable e) {
        LogUtil.error(getClass().getSimpleName() + "-onError-->" + e);
    }
}
