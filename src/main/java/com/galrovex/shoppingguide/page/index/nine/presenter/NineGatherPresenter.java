/*
 * Contract for one tag's goods list: build the list first, then load it.
 */
package com.galrovex.shoppingguide.page.index.nine.presenter;

public interface NineGatherPresenter {

    void resetData();

    void loadData(int loadType);
}
