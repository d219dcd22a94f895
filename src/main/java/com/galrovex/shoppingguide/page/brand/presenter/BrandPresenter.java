/*
 * Loads the brand page header in one request and builds the page from it: the title, the top
 * banner, and one category list fragment per category in a pager bound to the tab layout. The
 * loading layout is shown during the call and hidden on either outcome. On failure, the error
 * layout's retry runs loadData again from the start.
 */
package com.galrovex.shoppingguide.page.brand.presenter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.brand.BrandCategoryListFragment;
import com.galrovex.shoppingguide.page.brand.IBrandView;
import com.galrovex.shoppingguide.page.brand.bean.BrandIndexBean;
import com.galrovex.shoppingguide.ui.activity.base.BaseFgActivity;
import com.galrovex.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌页：标题、顶部横幅、品牌分类Tab与分页
 */
public class BrandPresenter implements IBrandPresenter {

    private static final String PAGE_FROM = "品牌";

    private final IBrandView view;

    public BrandPresenter(IBrandView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        final BaseFgActivity activity = view.getBaseActivity();
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiClient.api().getBrandIndex(ApiClient.params(activity, "brand/index"))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    view.getLoadingLayout().setVisibility(View.GONE);
                    BrandIndexBean brand = result.getData();
                    String title = brand.getTitle();
                    // TextUtils.isEmpty covers both null and the empty string, so an untitled
                    // response falls back to the title the launching intent passed as
                    // intent_title.
                    view.getTitleView().setText(TextUtils.isEmpty(title) ? activity.getIntent().getStringExtra("intent_title") : title);
                    Glide.with(activity).load(brand.getBanner()).into(view.getTopBarImage());
                    List<BrandCategoryListFragment> pages = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    // pages and titles are filled in the same loop, so tab i always labels page i,
                    // and i is also passed to newInstance. With no categories, the pager gets an
                    // adapter with no pages.
                    for (int i = 0; i < brand.getCategories().size(); i++) {
                        BrandIndexBean.Category category = brand.getCategories().get(i);
                        pages.add(BrandCategoryListFragment.newInstance(category.getId(), category.getName(), "", "", i,
                                category.getBackground(), PAGE_FROM));
                        titles.add(category.getName());
                    }
                    view.getViewPager().setAdapter(new FragmentListPagerAdapter(activity.getSupportFragmentManager(), pages, titles));
                    view.getTabLayout().setViewPager(view.getViewPager());
                }, e -> {
                    view.getLoadingLayout().setVisibility(View.GONE);
                    NetErrorHelper.show(view.getErrorLayout(), this::loadData);
                });
    }
}
