/*
 * Shows a title bar and one block of text. BaseActivity inflates the fixed layout, initViews fills
 * the title and body from getPageTitle and getPageContent, and the back button finishes the
 * activity through onClick. There is no presenter, and the body is empty unless a subclass
 * overrides getPageContent.
 */
package com.galrovex.shoppingguide.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;

/**
 * 只有标题栏和一段文字的页面
 */
public abstract class PlainPageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(getPageTitle());
        ((TextView) findViewById(R.id.tv_plain_page_content)).setText(getPageContent());
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    protected abstract String getPageTitle();

    protected String getPageContent() {
        return "";
    }
}
