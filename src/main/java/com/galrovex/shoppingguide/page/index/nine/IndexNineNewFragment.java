/*
 * A home-screen child fragment that builds a tabbed page and hands loading, reloading and jumps to
 * an `IndexNinePresenter` through the `IndexNineView` getters. `createContentView` inflates the
 * layout and stores the swipe, coordinator and app bar views in static fields. `initView` then
 * uses those fields to add the tab indicator, find the float buttons and tie pull-to-refresh to
 * the app bar offset, and finishes by calling `lazyLoad`. Many views and the presenter are static,
 * so they are shared by every instance and overwritten by the most recent one. `lazyLoad`,
 * `onNewIntent`, `onRefresh` and `onDestroyView` all dereference the presenter, which is assigned
 * only in `initPresenter`.
 */
package com.galrovex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.common.LoadType;
import com.galrovex.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.galrovex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galrovex.shoppingguide.ui.widget.HackyViewPager;
import com.galrovex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galrovex.shoppingguide.util.common.DimenUtil;
import com.galrovex.shoppingguide.util.common.LogUtil;
import com.galrovex.shoppingguide.util.net.NetSettingHelper;
import com.galrovex.shoppingguide.util.router.ActivityRouter;
import com.dtk.lib_base.entity.IntentDataBean;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,
        IndexNineView {
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * The top container that `createContentView` pads down by the status bar height.
     */
    private LinearLayout linearTopBase;
    /**
     * Set only by `onNewIntent`, from the URL of the incoming intent bean.
     */
    private String jumpUrl = "";
    /**
     * Set to true and cleared again within the same `onNewIntent` call, so it is false outside
     * that call.
     */
    private boolean pendingJump = false;
    private CustomTabLayout customTabLayout;

    /**
     * Static and public, so these hold the views of whichever instance last ran
     * `createContentView`, and they outlive that instance's view.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Found in `initView` and exposed through the static getters below. They are null until
     * `initView` runs.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    /**
     * The last offset reported by the app bar listener: 0 when the bar is fully expanded, and
     * negative as it collapses, for example -120 after scrolling up 120 px.
     */
    public static int verticalOffset = 0;

    /**
     * Shared by all instances, so each `initPresenter` call replaces the presenter used by any
     * other live instance.
     */
    private static IndexNinePresenter presenter;

    /**
     * Stores the tag under the argument key "tag". The fragment is built with the no-argument
     * constructor so that it can be recreated from these arguments.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The result depends on `keyCode` alone: it is true for every key except back.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }

    /**
     * These getters return the static float-button views, or null before any instance has run
     * `initView`.
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Must run after binding, because `tvNetErrorGoNetSetting` is a bound field. `initView` calls
     * it last.
     */
    public void setNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter before unbinding. After `unbind`, the seven bound fields are
        // null, while the static fields still point at the old views.
        super.onDestroyView();
        presenter.release();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        ActivityRouter.route(getContext(), "");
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching, and `rootView` is left for the base class. The
        // top padding equals the status bar height, so a 24 px status bar pushes the top area down
        // by 24 px.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);

        linearTopBase = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
        int statusBarHeight = DimenUtil.getStatusBarHeight();
        linearTopBase.setPadding(0, statusBarHeight, 0, 0);

        // These three static fields must be set here, because `initView` reads `swipeToLoadLayout`
        // and `appBarLayout` directly.
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initView() {
        // 加载 indicator Tabs
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout
                .layout_indicator_tab_nine_new, indicatorBase, false));
        // The lookup must follow `addView`: the tab layout exists only inside the indicator that
        // was just added.
        customTabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id
                .custom_smart_text_tab);
        customTabLayout.setTextSizes(14.0F, 14.0F);
        customTabLayout.setScrollOffset(5);

        // Refresh starts disabled; only the offset listener below turns it on.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);

        // float btn
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // Refresh is enabled only at offset 0, when the bar is fully expanded. For example, offset
        // -120 disables it and returning to 0 enables it again.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // 标记view加载完成
        isPrepared = true;
        // `isPrepared` is set first because `lazyLoad` returns early unless both `isPrepared` and
        // `isVisibleToUser` are true.
        lazyLoad();
        setNetSettingClick();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        // A jump happens only when the intent carries both a from-type string and an
        // `IntentDataBean`. With either one missing, the intent is only logged.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);

        if ((intent_from_type != null) && (intentBean != null)) {
            jumpUrl = intentBean.getUrl();
            pendingJump = true;
            LogUtil.debug("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            // This branch is always taken, because the flag was set just above. The jump goes
            // straight to the presenter and the flag is then reset.
            if (pendingJump) {
                presenter.jumpToUrl(jumpUrl);
                pendingJump = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only while visible and prepared, and only while the pager has no adapter. Once an
        // adapter is set, later visibility changes do not reload.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(LoadType.LOAD);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The getters below implement `IndexNineView`, the type passed to the presenter's constructor.
     * They return whatever the fields hold at call time, which is null after `onDestroyView` for
     * the bound ones.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public android.support.v4.app.FragmentManager getFragmentManagerCompat() {
        // Returns the child fragment manager, not the host activity's.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadView() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /**
     * Called by the swipe layout, which the offset listener enables only when the app bar is fully
     * expanded. It uses `reloadData`, not `loadData`.
     */
    @Override
    public void onRefresh() {
        presenter.reloadData();
    }
}
