/*
 * The calls the rush-buy page makes on its presenter.
 */
package com.galrovex.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadData();

    void release();
}
