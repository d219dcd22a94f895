// Replacement of the outside library SwipeToLoadLayout (com.aspsine.swipetoloadlayout), written for this app.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
