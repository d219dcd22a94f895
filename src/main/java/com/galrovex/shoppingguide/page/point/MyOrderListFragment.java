/*
 * Shows one tab of orders as a vertical list with pull-to-refresh, a loading panel and a
 * network-error panel. newInstance packs the tab bean, page index and origin into the fragment
 * arguments, and createContentView unpacks them when the layout is inflated. initView sets up the
 * recycler, marks the layout as prepared and calls lazyLoad. lazyLoad starts the presenter's first
 * load only when the tab is visible, the views exist and the list has no adapter yet. The
 * presenter reaches the views and tab data through the MyOrderListView getters, and a
 * pull-to-refresh asks it for a REFRESH load.
 */
package com.galrovex.shoppingguide.page.point;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.common.LoadType;
import com.galrovex.shoppingguide.page.point.bean.OrderTabBean;
import com.galrovex.shoppingguide.page.point.presenter.MyOrderListPresenter;
import com.galrovex.shoppingguide.page.point.presenter.MyOrderListPresenterImpl;
import com.galrovex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galrovex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galrovex.shoppingguide.util.common.LogUtil;
import com.galrovex.shoppingguide.util.net.NetSettingHelper;
import com.galrovex.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * Description : 订单列表
 */

public class MyOrderListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, MyOrderListView {
    private LinearLayoutManager layoutManager;
    //订单tab
    private OrderTabBean tabBean = new OrderTabBean();
    private String tabName;
    private int pageIndex;
    private String pageFrom;

    private int pageOffset = 0;

    //控件
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerOrderList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private MyOrderListPresenter presenter;
    /**
     * This field is static, so all instances share it. It holds whatever the last onResume or onPause call
     * set.
     */
    public static int visibleState = 0;//当前Fragment是否可视状态，0隐藏、1显示

    /**
     * 静态方法构造
     */
    public static MyOrderListFragment newInstance(OrderTabBean tabBean, int pageIndex, String pageFrom) {
        // Arguments go in a Bundle so they are restored when the fragment is recreated. The keys
        // must match those read in createContentView and onVisible.
        Bundle args = new Bundle();
        args.putSerializable("page_obj", tabBean);
        // putSerializable boxes pageIndex into an Integer. getInt in createContentView can still
        // read it back because the stored value is an Integer.
        args.putSerializable("page_index", pageIndex);
        args.putString("page_from", pageFrom);

        MyOrderListFragment fragment = new MyOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its MyOrderListView. lazyLoad and onRefresh call
        // it, so this must run before either of them.
        presenter = new MyOrderListPresenterImpl(this);
    }

    /**
     * 跳转网络设置.
     */
    public void bindNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field kept by BaseFragment, not getActivity().
        return activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the base class is left to
        // place rootView.
        rootView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        // This requires the fragment to have been built by newInstance. Without arguments
        // getArguments() is null, and without "page_obj" tabBean is null, so the next line throws
        // a NullPointerException.
        tabBean = (OrderTabBean) getArguments().getSerializable("page_obj");
        tabName = tabBean.getTabName();
        // A missing "page_index" key yields 0.
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    protected void initView() {
        //设置固定大小
        recyclerOrderList.setHasFixedSize(true);
        //创建布局LayoutManager
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerOrderList.setLayoutManager(layoutManager);
        // Adds the list-divider spacing decoration with 0 as its last argument, using the
        // application context.
        recyclerOrderList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), SpaceItemDecoration.TYPE_LIST_DIVIDER, 0));

        //布局是否加载完成
        isPrepared = true;
        // If the tab is not visible at this point, nothing loads now. A later lazyLoad call made
        // while the tab is visible then performs the first load.
        lazyLoad();

        //设置事件监听器
        mSwipeToLoadLayout.setOnRefreshListener(this);

        //跳转网络设置
        bindNetErrorClick();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A null tabName means createContentView has not read the arguments yet.
        if (tabName == null) {//tab数据为空时从参数中重新读取
            tabBean = (OrderTabBean) getArguments().getSerializable("page_obj");
            tabName = tabBean.getTabName();
            pageIndex = getArguments().getInt("page_index");
            pageFrom = getArguments().getString("page_from");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isViewCreated) {
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        //是当前Tab页且布局加载完成
        if (isVisibleToUser && isPrepared && recyclerOrderList != null &&
                recyclerOrderList.getAdapter() == null && getActivity() != null) {
            //初始化加载数据
            presenter.init();
            // The recycler must still have no adapter for this branch to run. Once an adapter is
            // attached, later lazyLoad calls skip both init and the first load.
            presenter.loadData(LoadType.FIRST_LOAD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields are filled only once super.onCreateView has produced the view. Before
        // this line they are null.
        ButterKnife.bind(this, view);//注册 ButterKnife
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind recyclerOrderList is null again, and lazyLoad's null check then stops any
        // load on this torn-down view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // visibleState is static, so with several tabs alive its value comes from whichever
        // fragment last resumed or paused.
        visibleState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 1;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerOrderList;
    }

    @Override
    public OrderTabBean getTabBean() {
        return tabBean;
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onRefresh() {
        // Fired by mSwipeToLoadLayout, whose listener is set in initView. It asks the presenter
        // for a REFRESH load instead of a FIRST_LOAD.
        presenter.loadData(LoadType.REFRESH);
    }
}
