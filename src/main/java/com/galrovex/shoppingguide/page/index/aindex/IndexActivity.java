/*
 * Hosts the main screen as six bottom tabs built from TAB_TITLES, with only one tab's fragment
 * visible at a time. A tab click calls selectTab, which creates that fragment on first use, tags
 * it by index, and afterwards only hides and shows it, so each tab keeps its state. currentTab is
 * shared by selectTab, the back-key routing and onNewIntent, which all find the visible fragment
 * by its tag. The static isFromPush flag is set by onNewIntent and cleared by notifyHomeRefresh.
 */
package com.galrovex.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.galrovex.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.galrovex.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.galrovex.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.galrovex.shoppingguide.page.index.home.presenter.HomePresenter;
import com.galrovex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.galrovex.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.galrovex.shoppingguide.ui.activity.base.BaseFgActivity;
import com.galrovex.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * 首页：底部Tab，一次显示一个Tab页面
 */
public class IndexActivity extends BaseFgActivity {

    /**
     * Static, so it is shared across instances and readable elsewhere; it stays true from the last
     * onNewIntent until notifyHomeRefresh.
     */
    public static boolean isFromPush = false;

    /**
     * Each tab index must equal its title's position in TAB_TITLES and its view's position in the
     * tab bar, because createTab and selectTab use one number for all three.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_NINE = 2;
    public static final int TAB_DDQ = 3;
    public static final int TAB_COLLECT = 4;
    public static final int TAB_PERSONAL = 5;

    private static final String[] TAB_TITLES = {"首页", "超级分类", "9.9", "咚咚抢", "收藏", "我的"};

    private LinearLayout tabBar;
    /**
     * Starts at -1 so the first selectTab never returns early, and its lookup of the old tab's tag
     * finds nothing to hide.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tabBar = (LinearLayout) findViewById(R.id.linear_index_tab_bar);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            final int index = i;
            // Inflated without attaching and then added in loop order, so child i of the tab bar
            // is always tab i.
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_index_tab, tabBar, false);
            tab.setText(TAB_TITLES[i]);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabBar.addView(tab);
        }
        selectTab(TAB_HOME);
    }

    /**
     * TAB_HOME and any unknown index fall to the default and get a home fragment; for example,
     * index 7 would add a home page tagged index_tab_7.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case TAB_CATEGORY:
                return IndexCategoryPro2Fg.newInstance();
            case TAB_NINE:
                return IndexNineNewFragment.newInstance(TAB_TITLES[TAB_NINE]);
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance(TAB_TITLES[TAB_DDQ]);
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance(TAB_TITLES[TAB_COLLECT]);
            case TAB_PERSONAL:
                return IndexPersonalCenterFragment.newInstance(TAB_TITLES[TAB_PERSONAL]);
            default:
                return IndexHomeNewFragment.newInstance(TAB_TITLES[TAB_HOME]);
        }
    }

    /**
     * 显示第 index 个Tab，隐藏当前Tab；Tab页面第一次显示时才创建
     */
    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = getSupportFragmentManager().findFragmentByTag(tabTag(currentTab));
        if (current != null) {
            transaction.hide(current);
        }
        Fragment target = getSupportFragmentManager().findFragmentByTag(tabTag(index));
        if (target == null) {
            transaction.add(R.id.frame_index_content, createTab(index), tabTag(index));
        } else {
            transaction.show(target);
        }
        // commitNow applies the change at once, so a quick second selectTab finds the fragment by
        // tag rather than adding a second copy.
        transaction.commitNow();
        currentTab = index;
        // Only the child at the chosen index is marked selected.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * Tag used both to add a tab's fragment and to find it later; for example, tab 3 becomes
     * index_tab_3.
     */
    private static String tabTag(int index) {
        return "index_tab_" + index;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is offered to the visible tab. If its handler returns true, the key is
        // consumed; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isBackKeyConsumed(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isBackKeyConsumed(int keyCode, KeyEvent event) {
        // The collect tab and the unset value -1 reach the default case and never consume the key.
        switch (currentTab) {
            case TAB_HOME:
                return IndexHomeNewFragment.handleBackKey(keyCode, event);
            case TAB_CATEGORY:
                return IndexCategoryPro2Fg.isNotBackKey(keyCode, event);
            case TAB_NINE:
                return IndexNineNewFragment.isNotBackKey(keyCode, event);
            case TAB_DDQ:
                return IndexDdqNewFragment.isNotBackKey(keyCode, event);
            case TAB_PERSONAL:
                return IndexPersonalCenterFragment.shouldHandleKey(keyCode, event);
            default:
                return false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent);
        isFromPush = true;
        Fragment current = getSupportFragmentManager().findFragmentByTag(tabTag(currentTab));
        if (current instanceof BaseFragment) {
            ((BaseFragment) current).onNewIntent(intent);
        }
    }

    /**
     * 首页下拉刷新：推送打开的状态结束
     */
    public void notifyHomeRefresh() {
        isFromPush = false;
    }

    /**
     * 首页下拉刷新：重新加载首页顶部的热搜词、签到状态和悬浮广告
     */
    public void reloadHomeData() {
        // Reads a static field, so the home tab must have set the presenter before this is called.
        HomePresenter presenter = IndexHomeNewFragment.presenter;
        presenter.loadSearchInfo();
        presenter.loadSignInfo();
        presenter.loadFloatAd();
    }
}
