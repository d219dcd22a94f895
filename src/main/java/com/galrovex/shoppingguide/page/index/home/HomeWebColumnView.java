/*
 * Exposes what HomeWebColumnPresenter needs for one web column: the WebView it configures and
 * loads, the swipe layout whose refresh it stops, and the loading and error views it toggles.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galrovex.shoppingguide.page.index.home.view.ExtendedWebView;

public interface HomeWebColumnView {
    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    ExtendedWebView getWebView();

    /**
     * Read on every loadPage call, including retries from the error view, so it must stay valid
     * for the page's lifetime.
     */
    String getUrl();

    LinearLayout getLoadingView();

    LinearLayout getErrorView();

    Button getReloadButton();
}
