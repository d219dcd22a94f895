/*
 * Shows a two-column staggered product list inside a pull-to-refresh layout, with a network-error
 * panel. Loading, scrolling and title handling are handed to HomePickPresenter through the
 * HomePickView getters. newInstance stores the page arguments, and initView reads them, sets up
 * the list, marks the fragment prepared and calls lazyLoad. lazyLoad acts only when the fragment
 * is both visible and prepared. Many getters return static views of IndexHomeNewFragment, so
 * floating buttons, snap lines and backgrounds are shared with that parent fragment rather than
 * owned here.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.index.aindex.IndexActivity;
import com.galrovex.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.galrovex.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.galrovex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galrovex.shoppingguide.util.common.LogUtil;
import com.galrovex.shoppingguide.util.net.NetSettingHelper;
import com.galrovex.shoppingguide.util.router.ActivityRouter;
import com.galrovex.shoppingguide.util.event.stat.builder.StatKeyBuilder;
import com.dtk.lib_base.entity.IntentDataBean;

public class HomePickNewFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener,
        HomePickView {
    /**
     * Created in initPresenter and released in onDestroy before the superclass teardown.
     */
    private HomePickPresenter presenter;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;
    @Bind(R.id.relative_home_title_find)
    RelativeLayout relative_home_title_find;
    @Bind(R.id.tv_home_title_find)
    TextView tv_home_title_find;
    @Bind(R.id.v_home_title_find)
    View v_home_title_find;
    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relative_home_title_picked;
    @Bind(R.id.tv_home_title_picked)
    TextView tv_home_title_picked;
    @Bind(R.id.v_home_title_picked)
    View v_home_title_picked;
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    private String pageName, pageId;
    /**
     * Read with a default of 1 when absent. Statistics use pageIndex + 1, so index 0 is reported
     * as "1".
     */
    private int pageIndex;
    private boolean isOtherBuyTimerStarted = false;
    /**
     * Set true by onVisible and lazyLoad and false by onInvisible; in this file it is only written
     * to log lines.
     */
    private boolean isShowTop = false;
    private boolean isLoadPending = false;
    /**
     * Kept so lazyLoad can query the last visible positions, and so the presenter can reach it
     * through getLayoutManager.
     */
    private StaggeredGridLayoutManager layoutManager;
    //统计需要
    private String pageFromStat = "";
    /**
     * Built by StatKeyBuilder.buildRoute from pageFromStat and the one-based index, both in
     * initView and in onVisible.
     */
    private String pageStatKey = "";

    /**
     * The four bundle keys must match those read back in initView and onVisible, or the page gets
     * nulls and the default index.
     */
    public static HomePickNewFragment newInstance(
            String pageName,
            String pageId,
            int pageIndex,
            String pageFromStat
    ) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        args.putString("page_id", pageId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageFromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page-change callbacks and onItemClick below have empty bodies, so none of these events
     * changes this fragment.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Only the go-to-settings text gets a listener here. A tap opens the system network settings
     * for the host activity.
     */
    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses attachToRoot false so the container does not get the view now; it is added later
        // through the returned rootView.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    /**
     * A jump is handled only when both the "INTENT_FROM_TYPE" string and the "intentBean"
     * serializable are present. The bean's type is only logged. Its URL is stored in the static
     * pushJumpValue and passed to presenter.handleJump.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("HomePickNewFragment----->" + intent);
        LogUtil.debug("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        String jumpData = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean dataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + jumpData);
        if (jumpData != null && dataBean != null) {
            int jumpType = dataBean.getType();
            String jumpValue = dataBean.getUrl();
            LogUtil.debug("HomePickNewFragment--onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.debug("HomePickNewFragment--onNewIntent-push-jumpValue-->" + jumpValue);
            // Static, so the value is shared across instances; onRefresh resets it to an empty
            // string.
            HomePickPresenter.pushJumpValue = jumpValue;
            presenter.handleJump(jumpValue);
        }
    }

    @Override
    protected void initView() {
        // getArguments is assumed non-null, which holds when the fragment is made through
        // newInstance.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");
        // For example, pageFromStat "home" with pageIndex 0 builds the route from "home" and "1".
        pageStatKey = StatKeyBuilder.buildRoute(false, pageFromStat, "" + (pageIndex + 1));
        // Any exception from the statistics call is swallowed, so a failed event, for example with
        // no host activity yet, does not stop the list setup below.
        try {
            StatKeyBuilder.onEvent(
                    getHostActivity().getApplicationContext(),
                    "click",
                    "" + (pageIndex + 1),
                    pageFromStat,
                    "normal",
                    null
            );
        } catch (Exception e) {
        }

        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // Adds spacing between cards through HomePickSpaceItemDecoration with the value 8, using
        // the application context so the decoration holds no activity.
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));
        // isPrepared must be set before lazyLoad, because lazyLoad returns without work unless it
        // is true. If the page is not yet visible, loading waits for a later lazyLoad call.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetErrorListener();
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy. Any call that reaches it after this
        // point finds it released.
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        // Statistics are sent only while an activity is attached.
        if (activity != null) {
            isShowTop = true;
            // A null pageId means the arguments have not been read yet, for example when
            // visibility arrives before initView. They are re-read here so the events below carry
            // real values.
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                pageFromStat = getArguments().getString("page_from_stat", "");
                pageStatKey = StatKeyBuilder.buildRoute(false, pageFromStat, "" + (pageIndex + 1));
            }
            // Unlike in initView, this call is not wrapped in a try. Note that reportPageDetail
            // below gets the raw pageIndex, while onEvent gets pageIndex + 1.
            StatKeyBuilder.onEvent(
                    getHostActivity().getApplicationContext(),
                    "click",
                    "" + (pageIndex + 1),
                    pageFromStat,
                    "normal",
                    null
            );
            //虚拟页面浏览统计
            ActivityRouter.route(getContext(), this.pageName);
            //虚拟点击统计
            ActivityRouter.reportPageDetail(getContext(), "" + pageIndex, "", this.pageName, this.pageId);
        }
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        super.onInvisible();
        isShowTop = false;
        if (isViewCreated
                && activity != null
                ) {
        }
    }

    /**
     * Resets the presenter's position to 1, then either starts the first load or reports the
     * current scroll position. The adapter check decides which. With no adapter yet, data is
     * loaded. Otherwise the last visible item of each of the two columns is fetched and the second
     * column's value is passed on. For example, last positions [7, 8] report 8.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            presenter.onPositionChanged(1);
            isOtherBuyTimerStarted = true;
            isLoadPending = true;
            isShowTop = true;
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                // The array length matches the span count of 2. findLastVisibleItemPositions
                // rejects an array shorter than the span count, so changing the spans needs this
                // size changed too.
                int[] lastPositions = new int[2];
                lastPositions = layoutManager.findLastVisibleItemPositions(lastPositions);
                presenter.onPositionChanged(lastPositions[1]);
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tab_bar;
    }

    /**
     * These forwarders return whatever the static getters of IndexHomeNewFragment hold, which can
     * be null if that fragment has not set its views.
     */
    @Override
    public View getBannerBackground() {
        return IndexHomeNewFragment.getBannerBackground();
    }

    @Override
    public View getNorBackground() {
        return IndexHomeNewFragment.getNorBackground();
    }

    @Override
    public View getPickFixationBase1() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getBackgroundView() {
        return vHomePickBac;
    }

    @Override
    public View getRecyclerAsView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getSnapTopLine() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * Reads the parent's static categoryPopOpen flag rather than any state of this fragment.
     */
    @Override
    public boolean isIndexTopShown() {
        return IndexHomeNewFragment.categoryPopOpen;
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
    public RelativeLayout getFindTitleLayout() {
        return relative_home_title_find;
    }

    @Override
    public TextView getFindTitleText() {
        return tv_home_title_find;
    }

    @Override
    public View getFindTitleIndicator() {
        return v_home_title_find;
    }

    @Override
    public RelativeLayout getPickedTitleLayout() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getPickedTitleText() {
        return tv_home_title_picked;
    }

    @Override
    public View getPickedTitleIndicator() {
        return v_home_title_picked;
    }

    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Refreshes the parent index first. It clears pushJumpValue so the reload does not reuse the
     * last pushed jump, reloads the list, and then notifies the host. The host is cast to
     * IndexActivity, so this fragment fails with a ClassCastException under any other activity.
     */
    @Override
    public void onRefresh() {
        IndexHomeNewFragment.refreshIndex();
        HomePickPresenter.pushJumpValue = "";
        presenter.loadData();
        IndexActivity activity = (IndexActivity) getActivity();
        activity.notifyHomeRefresh();
        activity.reloadHomeData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the superclass has built the view, using the root it returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields after the superclass has torn the view down, so no code
        // should touch them after this point.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
