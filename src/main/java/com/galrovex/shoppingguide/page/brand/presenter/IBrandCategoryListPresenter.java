/*
 * init must run first, because the implementation creates its page loader there.
 */
package com.galrovex.shoppingguide.page.brand.presenter;

public interface IBrandCategoryListPresenter {

    void init();

    void loadData(int loadType);
}
