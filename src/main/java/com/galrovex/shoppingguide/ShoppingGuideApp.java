/*
 * Application entry point. It initializes ToastUtil with the application context before any
 * activity is created.
 */
package com.galrovex.shoppingguide;

import android.app.Application;

import com.galrovex.shoppingguide.ui.widget.toast.ToastUtil;

public class ShoppingGuideApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
    }
}
