/*
 * Contract for the web column presenter: init once, then loadPage for each load or retry.
 */
package com.galrovex.shoppingguide.page.index.home.presenter;

public interface IHomeWebColumnPresenter {

    void init();

    void loadPage();
}
