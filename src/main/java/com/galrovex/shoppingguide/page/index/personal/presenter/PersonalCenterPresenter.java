/*
 * Personal center contract: init wires clicks, refresh shows user state, and loadData fetches
 * configuration.
 */
package com.galrovex.shoppingguide.page.index.personal.presenter;

public interface PersonalCenterPresenter {

    void init();

    void refresh();

    void loadData();
}
