/*
 * Shows one category's goods in a two-column grid with pull-to-refresh, taking its category id,
 * name, page index and stat source from the arguments built by newInstance. The actual loading is
 * left to a HomeCategoryPresenter, which reads views and values back through the HomeCategoryView
 * getters. Some of those getters hand out the fragment's own bound views, and the rest return
 * views from static accessors on IndexHomeNewFragment. initView reads the arguments, sets up the
 * grid, marks the fragment prepared and calls lazyLoad. lazyLoad fills the list only once the
 * fragment is both prepared and visible.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.common.LoadType;
import com.galrovex.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.galrovex.shoppingguide.page.index.home.presenter.HomeCategoryPresenterImpl;
import com.galrovex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galrovex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galrovex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galrovex.shoppingguide.util.common.LogUtil;
import com.galrovex.shoppingguide.util.net.NetSettingHelper;
import com.galrovex.shoppingguide.util.router.ActivityRouter;
import com.galrovex.shoppingguide.util.event.stat.builder.StatKeyBuilder;
import com.galrovex.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * Function: 首页新分类列表
 */

public class HomeCategoryNewFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, HomeCategoryView {


    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.content_layout)
    FrameLayout contentLayout;


    /**
     * Created in initPresenter with this fragment as its view; lazyLoad and onRefresh call it, so
     * it must be set before either runs.
     */
    private HomeCategoryPresenter presenter;

    /**
     * Built in initView; lazyLoad reads its last visible position when the list already has an
     * adapter.
     */
    private GridLayoutManager layoutManager;

    //当前是哪个页面
    private String categoryId = "";
    private String categoryName = "";
    /**
     * Zero-based tab position; stat keys and events use pageIndex + 1.
     */
    private int pageIndex = 1;
    IndexHomeNewFragment indexHomeFragment = new IndexHomeNewFragment();

    /**
     * Source key passed through the arguments and used when building statPageId and sending the
     * click event.
     */
    private String fromStat = "";
    private String statPageId = "";

    /**
     * The id is stored as a string, so 12 becomes "12". The name is concatenated onto "", so a
     * null name is stored as the text "null".
     */
    public static HomeCategoryNewFragment newInstance(String categoryName, int categoryID, int pageIndex, String fromStat) {

        Bundle args = new Bundle();
        args.putString("page_name", "" + categoryName);
        args.putString("page_id", "" + categoryID);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", fromStat);

        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Wires the network-settings link shown in the error layout to the system settings screen;
     * initView calls it after the first lazyLoad.
     */
    public void initNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true, so whichever of visibility or initView comes last triggers the
        // load.
        if (isVisibleToUser && isPrepared) {
            // The presenter's position is set to 1 before either branch; the else branch replaces
            // it at once.
            presenter.setPosition(1);
            // A null adapter means nothing has been loaded yet, so the presenter builds the list
            // and views and does the first LOAD. Otherwise the list is kept and only the scroll
            // position is passed on.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initViews();
                presenter.refreshGoods(LoadType.LOAD);
            } else {
                presenter.setPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // categoryId starts as "" and initView only ever assigns non-empty values, so this
        // argument re-read runs only if categoryId has become null.
        if (categoryId == null) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            fromStat = getArguments().getString("page_from_stat", "");
            // Operators run left to right, so pageIndex 2 gives 2 + 1 = 3 and then "3", not "21".
            statPageId = StatKeyBuilder.buildRoute(false, fromStat, pageIndex + 1 + "");
        }

        // The event is sent on every visible transition, using the one-based page number.
        StatKeyBuilder.onEvent(getActivityRef().getApplicationContext(), "click", "" + (pageIndex + 1), fromStat, "normal", null);

        ActivityRouter.route(getContext(), categoryName);
        ActivityRouter.reportPageDetail(getContext(), "" + pageIndex, "", categoryName, categoryId);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }


    @Override
    protected void initView() {
        // Empty or missing arguments leave the "" defaults in place rather than storing null.
        String _cateId = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(_cateId)) {
            categoryId = _cateId;
        }
        String _categoryName = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(_categoryName)) {
            categoryName = _categoryName;
        }
        pageIndex = getArguments().getInt("page_index", 1);


        LogUtil.debug("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.debug("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

        fromStat = getArguments().getString("page_from_stat", "");
        // Computed here so getStatPageId returns a value before the first onVisible.
        statPageId = StatKeyBuilder.buildRoute(false, fromStat, pageIndex + 1 + "");

        recyclerGoodsList.setHasFixedSize(true);
        // 两列网格布局管理recycler view
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(), SpaceItemDecoration.TYPE_GRID, 0);
        recyclerGoodsList.addItemDecoration(spaceItemDecoration);
        // Pulling down calls onRefresh, which asks the presenter for a REFRESH load.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Must be set before lazyLoad, or its guard skips the first load even when the fragment is
        // already visible.
        isPrepared = true;
        lazyLoad();

        initNetSettingClick();
    }


    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public Activity getActivityRef() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getStatPageId() {
        return statPageId;
    }

    /**
     * This and the other float and snap getters below return views from IndexHomeNewFragment's
     * static accessors, so every category fragment receives the same instances.
     */
    @Override
    public View getSnapTopLine() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getDragFloatView() {
        return IndexHomeNewFragment.getDragFloatView();
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumBase() {
        return IndexHomeNewFragment.getFloatNumBase();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexHomeNewFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexHomeNewFragment.getFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopBase() {
        return IndexHomeNewFragment.getFloatToTopBase();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public FrameLayout getContentLayout() {
        return contentLayout;
    }


    /**
     * Uses REFRESH rather than the LOAD that lazyLoad issues on first display.
     */
    @Override
    public void onRefresh() {
        presenter.refreshGoods(LoadType.REFRESH);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // The base class produces the root view; ButterKnife then fills the @Bind fields from it
        // through the generated ViewBinder.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the base teardown, so the bound fields are cleared once the view is
        // destroyed.
        ButterKnife.unbind(this);
    }
}
