/*
 * My-order screen contract; init wires the screen and loads its tabs.
 */
package com.galrovex.shoppingguide.page.point.presenter;

public interface MyOrderPresenter {

    void init();
}
