/*
 * Exposes the host activity and the header widgets that HomeHeaderPresenter fills in: the hot-word
 * hint in the search bar, and the float ad's container, close control and image.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 两个版本首页共有的顶部：搜索栏的热搜词和悬浮广告，供 HomeHeaderPresenter 使用
 */
public interface HomeHeaderView {

    Activity getHostActivity();

    TextView getSearchRecommendView();

    View getFloatBase();

    View getFloatCloseBase();

    ImageView getFloatImage();
}
