/*
 * Contract for a category column's presenter. initList must run before the other calls.
 */
package com.galrovex.shoppingguide.page.index.home.presenter;

public interface HomeCategoryPresenter {

    void setPosition(int position);

    void initList();

    void initViews();

    void refreshGoods(int loadType);
}
