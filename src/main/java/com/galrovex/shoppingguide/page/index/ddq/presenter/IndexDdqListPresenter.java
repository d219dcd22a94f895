/*
 * The calls a round's goods list page makes on its presenter.
 */
package com.galrovex.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {

    void loadGoods(int loadType);

    void updatePosition(int position);

    void initList();

    void release();
}
