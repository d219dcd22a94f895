/*
 * init must come before request, because request shows its results through the adapter that init
 * creates.
 */
package com.galrovex.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    void request(int loadType);
}
