/*
 * Order search contract; init attaches the search action.
 */
package com.galrovex.shoppingguide.page.point.presenter;

public interface OrderSearchPresenter {

    void init();
}
