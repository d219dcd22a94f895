/*
 * Order-tab list contract: init builds the loader, and loadData starts paging.
 */
package com.galrovex.shoppingguide.page.point.presenter;

public interface MyOrderListPresenter {

    void init();

    void loadData(int loadType);
}
