/*
 * Shows the snap-up ranking as category tabs. initView wires the back button, inflates the custom
 * tab layout into the tab container, finds the pager, and asks CategoryPresenter for categories
 * with this activity as the view. showCategories then builds one SnapUpListFragment per category
 * and binds the tabs to the pager. The stat getters return fixed names for this page.
 */
package com.galrovex.shoppingguide.page.rank;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app1831.R;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.galrovex.shoppingguide.page.rank.contract.CategoryContract;
import com.galrovex.shoppingguide.page.rank.presenter.CategoryPresenter;
import com.galrovex.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.galrovex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galrovex.shoppingguide.util.event.stat.builder.StatKeyBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 疯抢榜：分类Tab，每个分类一页榜单
 */
public class SnapUpActivity extends BaseMvpActivity implements CategoryContract.CategoryView {

    private static final String PAGE_NAME = "疯抢榜";

    private CustomTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected BasePresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snap_up;
    }

    @Override
    protected void initView() {
        findViewById(R.id.linear_left_back).setOnClickListener(v -> finish());
        FrameLayout tab = (FrameLayout) findViewById(R.id.tab);
        // The custom tab is inflated with attachToRoot false and added explicitly, then looked up
        // inside the container it was added to.
        tab.addView(LayoutInflater.from(this).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Both views are assigned before the request, so showCategories can use them whenever it
        // is called.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ((CategoryPresenter) getPresenter()).requestCategories(this);
    }

    @Override
    public void showCategories(List<SnapUpCategoryEntityPhp> categories) {
        List<SnapUpListFragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            // Each page gets the category id and name, its index i and PAGE_NAME; the tab title at
            // index i is the same name.
            pages.add(SnapUpListFragment.newInstance(categories.get(i).getId(), categories.get(i).getName(), i, PAGE_NAME));
            titles.add(categories.get(i).getName());
        }
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), pages, titles));
        tabLayout.setViewPager(viewPager);
    }

    public String getStatModuleName() {
        return PAGE_NAME;
    }

    public String getStatPageId() {
        return "snap_up";
    }

    public String getStatPageName() {
        return PAGE_NAME;
    }

    public String getStatRoute() {
        return StatKeyBuilder.buildRoute(false, "", PAGE_NAME);
    }

    public String getStatPageTitle() {
        return PAGE_NAME;
    }
}
