/*
 * Runs one web column of the home page. init enables JavaScript and installs a WebViewClient that
 * shows the loading view when a page starts, hides it and stops the swipe refresh when the page
 * finishes, and shows the error view on a main-frame error. init must run before loadPage, or
 * loads happen without these callbacks.
 */
package com.galrovex.shoppingguide.page.index.home.presenter;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrovex.shoppingguide.page.index.home.HomeWebColumnView;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;

/**
 * 首页网页栏目
 */
public class HomeWebColumnPresenter implements IHomeWebColumnPresenter {

    private final HomeWebColumnView view;

    public HomeWebColumnPresenter(HomeWebColumnView view) {
        this.view = view;
    }

    @Override
    public void init() {
        WebView webView = view.getWebView();
        // JavaScript is enabled for every page this WebView loads, including pages navigated to
        // from the column.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                view.getLoadingView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getLoadingView().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the main document shows the error view; a failed image or
                // script leaves the page as it is. This overload is only called on API 23 and
                // later.
                if (request.isForMainFrame()) {
                    view.getLoadingView().setVisibility(View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                    // The retry calls loadPage, which hides the error view and reloads the same
                    // URL.
                    NetErrorHelper.show(view.getErrorView(), HomeWebColumnPresenter.this::loadPage);
                }
            }
        });
    }

    @Override
    public void loadPage() {
        view.getErrorView().setVisibility(View.GONE);
        view.getWebView().loadUrl(view.getUrl());
    }
}
