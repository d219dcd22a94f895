/*
 * A WebView subclass that adds no behaviour; the attribute constructor lets layouts inflate it by
 * name, as the web column's content inside the swipe layout.
 */
package com.galrovex.shoppingguide.page.index.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 首页网页栏目的WebView，作为下拉刷新的内容
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
