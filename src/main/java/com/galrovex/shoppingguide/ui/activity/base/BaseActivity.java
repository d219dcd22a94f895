/*
 * Activity base that fixes the setup order in onCreate: set layout, bind views with ButterKnife,
 * cache the intent, then initData, initPresenter, initViews and loadData. Subclasses fill in those
 * hooks. The activity is also the default click listener, with an empty handler.
 */
package com.galrovex.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Intent intent;
    protected String pageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after the layout is set, so every later hook can use bound fields.
        // loadData runs last, after the views are ready.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        intent = getIntent();
        initData();
        initPresenter();
        initViews(savedInstanceState);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ButterKnife binding made in onCreate is released here.
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected void initData() {
    }

    public abstract void initViews(Bundle savedInstanceState);

    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
    }
}
