/*
 * One call loads the whole brand page; a retry calls it again.
 */
package com.galrovex.shoppingguide.page.brand.presenter;

public interface IBrandPresenter {

    void loadData();
}
