/*
 * Shows a two-level product category screen: a vertical tab column of level-1 categories beside a
 * pager of level-2 pages, under a search bar that displays a hot search word. createContentView
 * inflates the layout and marks the fragment prepared, and lazyLoad fetches the category list once
 * the fragment is also visible. The network reply fills both the tab adapter and the pager
 * adapter. A skeleton placeholder covers the content while loading, and an error panel with a
 * retry button appears on failure. Paired listeners keep tabs and pages in step, and onDestroyView
 * unbinds the views and disposes of the pending request.
 */
package com.galrovex.shoppingguide.page.index.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galrovex.shoppingguide.page.index.category.adapter.CategoryLevel2FgAdapter;
import com.galrovex.shoppingguide.page.index.category.adapter.CategoryTabAdapter;
import com.galrovex.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.galrovex.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.galrovex.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.galrovex.shoppingguide.page.index.category.widget.verticaltablayout.TabItemView;
import com.galrovex.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.galrovex.shoppingguide.page.index.home.presenter.HomePresenter;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galrovex.shoppingguide.util.common.DimenUtil;
import com.galrovex.shoppingguide.util.common.LogUtil;
import com.galrovex.shoppingguide.util.net.NetSettingHelper;
import com.galrovex.shoppingguide.util.intent.SearchNavigator;
import com.galrovex.shoppingguide.util.router.ActivityRouter;
import com.galrovex.shoppingguide.util.event.stat.builder.StatEventBuilder;
import com.galrovex.shoppingguide.util.event.stat.builder.StatKeyBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 超级分类
 */
public class IndexCategoryPro2Fg extends BaseChildFragment implements View.OnClickListener
        , com.aspsine.swipetoloadlayout.OnLoadMoreListener {


    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;

    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * This instance's views and activity, set in createContentView, and its level-2 adapter.
     * applyCategories and refreshLevel2Adapter depend on them.
     */
    VerticalTabLayout tabLayout;
    DummyViewPager viewPager;
    FragmentActivity activity;
    CategoryLevel2FgAdapter adapter;

    private com.ethanhua.skeleton.SkeletonScreen skeletonScreen;
    private io.reactivex.disposables.Disposable categoryRequest;
    Goods_Search_Hot_New hotSearchWord;

    LinearLayout topBase;

    /**
     * Attaches an empty argument Bundle to the new fragment.
     */
    public static IndexCategoryPro2Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro2Fg fragment = new IndexCategoryPro2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes the network-settings link in the error panel open the device's network settings
     * through NetSettingHelper. tvNetErrorGoNetSetting must already be bound.
     */
    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater
                .inflate(R.layout.fragment_index_category_pro2, container, false);
        // Pads the top container by the status bar height so its content starts below the status
        // bar, e.g. a 24 px status bar gives 24 px of top padding.
        topBase = (LinearLayout) rootView.findViewById(R.id.index_category_top_base);
        int statusBarHeight = DimenUtil.getStatusBarHeight();
        topBase.setPadding(0, statusBarHeight, 0, 0);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (DummyViewPager) rootView
                .findViewById(R.id.vertical_viewpager_category_level1);
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // activity must be assigned before isPrepared and lazyLoad, because loadCategoryData reads
        // it for the fragment manager and the colour resource.
        activity = getActivity();
        // lazyLoad does nothing unless both this flag and isVisibleToUser are true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initView() {
        // Records a click stat event and builds a route key from the same position and name. It
        // then opens search with hotSearchWord as last set by showHotSearchWord.
        linearSearchKeywordBac.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                StatEventBuilder eventBuilder = new StatEventBuilder();
                eventBuilder.setEventType("click");
                eventBuilder.setEventName("超级分类搜索");
                eventBuilder.setEventPosition("超级分类");
                eventBuilder.setEventStyle("normal");
                StatKeyBuilder.onEvent(activity.getApplicationContext(), eventBuilder.getEventType(), eventBuilder
                        .getEventName(), eventBuilder.getEventPosition(), eventBuilder.getEventStyle(), eventBuilder.getEventExtra());
                String key = StatKeyBuilder.buildRoute(false, eventBuilder.getEventPosition(), eventBuilder
                        .getEventName());
                SearchNavigator.startSearch(activity, "intent_search_from_normal_start", key,
                        hotSearchWord);
            }
        });
        // Both calls use views found or bound earlier: tabLayout and viewPager from
        // createContentView, and tvNetErrorGoNetSetting from the binder.
        initTabPagerListener();
        bindNetSettingClick();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    private void showHotSearchWord() {
        if (tvSearch != null) {
            // Reads the static list held by HomePresenter, which must be non-null here because its
            // size is logged.
            List<Goods_Search_Hot_New> hotSearchList = HomePresenter.hotSearchList;
            LogUtil.info("IndexCategoryPro2Fg-hotSearchList-->" + hotSearchList.size());
            // 初始化热搜关键词
            hotSearchWord = new Goods_Search_Hot_New();
            // The loop keeps the last entry whose assign equals 1, e.g. for assign values 0, 1, 1
            // the third entry wins. With no match, the empty object created above stays.
            for (Goods_Search_Hot_New hotSearchKeyword : hotSearchList) {
                if (hotSearchKeyword.getAssign() == 1) {
                    hotSearchWord = hotSearchKeyword;
                }
            }
            String hotWords = hotSearchWord.getName();
            // TextUtils.isEmpty treats a null name and an empty name alike, so both fall back to
            // the default label.
            if (!TextUtils.isEmpty(hotWords)) {
                tvSearch.setText(hotWords);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    /**
     * load category data and setting to view.
     */
    private void loadCategoryData() {
        // Installs an empty adapter before the request goes out. viewPager.getAdapter() is then
        // non-null, so lazyLoad will not start a second request while this one is running. The
        // retry button and onLoadMore bypass that check and replace the adapter.
        showSkeleton();
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel1> categoryLevel1 = new ArrayList<>();
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categoryLevel1, viewPager
                , "超级分类");
        viewPager.setAdapter(adapter);
        // An 80 dp margin filled with white separates adjacent level-2 pages.
        viewPager.setPageMargin(DimenUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources()
                .getColor(R.color.color_white)));

        linearErrorReload.setVisibility(View.GONE);  // hide error view.

        // The only request parameter is r=list/cates. RequestParamsHelper builds the final
        // parameter set from it and the activity.
        Map<String, String> params = new HashMap<>();
        params.put("r", "list/cates");
        // The request runs on the io scheduler and delivers on the main thread, where the
        // consumers touch views. The returned Disposable is kept so onDestroyView can cancel it.
        categoryRequest = ApiClient.create("http://mapi.shop.example/").getCategoryList(com.dtk.lib_net.request.RequestParamsHelper.buildParams
                (params, getActivity())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn
                (io.reactivex.android.schedulers.AndroidSchedulers
                        .mainThread()).subscribe(new io.reactivex.functions.Consumer<ResponseCategoryProNew>() {
            @Override
            public void accept(ResponseCategoryProNew response) {
                LogUtil.info("IndexCategoryProFragment--call---->" + response.getStatus
                        ());
                if (response != null) {
                    List<CategoryLevel1> categories = response.getData();

                    hideSkeleton();
                    linearCategoryBase.setVisibility(View.VISIBLE);

                    // The tab adapter and the level-2 adapter receive the same list, and
                    // initTabPagerListener pairs a tab with the page at the same position.
                    applyCategories(categories);
                    refreshLevel2Adapter(categories);

                } else {
                    showErrorView();
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any request failure shows the error panel with its retry button.
                showErrorView();
                LogUtil.info("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable
                        .toString());
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Pushes new categories into the adapter installed by loadCategoryData. Before the first
     * install, adapter is null and the call does nothing.
     */
    public void refreshLevel2Adapter(List<CategoryLevel1> categories) {
        if (adapter != null) {
            adapter.updateCategoryList(categories);
        }
    }

    /**
     * Returns true for every key code except KEYCODE_BACK.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public void applyCategories(List<CategoryLevel1> categories) {

        // Widen the tab column when any category carries an image
        boolean hasImage = false;
        // categories must not be null. Each LayoutParams has width 0, so the weights split the
        // row: 0.3 to 0.7 when any image is present, otherwise 0.25 to 0.75. On a 1000 px row that
        // gives 300/700 px or 250/750 px.
        for (CategoryLevel1 level1 : categories) {
            if (!TextUtils.isEmpty(level1.getImage())) {
                hasImage = true;
                break;
            }
        }
        if (hasImage) {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0.3f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
        } else {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0.25f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0.75f));
        }
        // Every tab gets a fixed 45 dp height, and each load replaces any previous tab adapter
        // with a new CategoryTabAdapter.
        tabLayout.setTabHeight(DimenUtil.dp2px(45.0));
        CategoryTabAdapter tabAdapter = new CategoryTabAdapter(activity,
                categories);
        tabLayout.setTabAdapter(tabAdapter);
    }

    private void initTabPagerListener() {

        // Selecting a tab moves the pager to the same position, and the page listener below does
        // the reverse.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabItemView tabView, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabItemView tabView, int position) {

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    /**
     * show error view
     */
    private void showErrorView() {
        if (linearErrorReload != null) {
            hideSkeleton();
            linearErrorReload.setVisibility(View.VISIBLE);
            // The retry button reruns loadCategoryData, which shows the skeleton again, hides this
            // panel and installs a fresh adapter. Setting the listener on each error replaces the
            // previous one.
            btnErrorReload.setOnClickListener(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategoryData();
                }
            });
        }
    }

    private void showSkeleton() {
        // Hides any current skeleton first, so the field's earlier screen is not left showing once
        // it is overwritten.
        hideSkeleton();
        // Covers linearCategoryBase with a shimmering placeholder layout, using a 1000 ms sweep at
        // a 30 degree angle.
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(linearCategoryBase)
                .load(R.layout.view_layout_skeleton_tab_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    private void hideSkeleton() {
        // skeletonScreen stays null until the first showSkeleton, so hiding before any load is a
        // no-op.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            showHotSearchWord();
            try {
                // A non-null adapter means a load has already started, so becoming visible again
                // does not refetch.
                if (viewPager.getAdapter() == null) {
                    loadCategoryData();
                }
            } catch (Exception e) {
                // Any exception from the check or from starting the load is logged and swallowed,
                // and the screen stays as it was.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound fields. The dispose below keeps the request's consumers from running
        // afterwards against released views.
        ButterKnife.unbind(this);
        if (categoryRequest != null) {
            categoryRequest.dispose();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Passes this screen's name to ActivityRouter each time the fragment becomes visible.
        ActivityRouter.route(getContext(), "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onLoadMore() {
        // Each load-more call refetches the whole category list and replaces the adapter rather
        // than appending to it.
        loadCategoryData();
    }

}
