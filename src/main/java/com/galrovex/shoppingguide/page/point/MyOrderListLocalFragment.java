/*
 * Shows one tab of the user's local order list, configured from the arguments that newInstance
 * stores. createContentView inflates the layout and reads the tab, index and origin. onCreateView
 * binds the views, and initView sets up the vertical recycler, refresh listener and
 * network-settings link. lazyLoad starts the first load only once the fragment is visible,
 * prepared, bound and attached, and the recycler still has no adapter. Loading and display are
 * left to the presenter, which reaches this fragment's views and tab state through the
 * MyOrderListView getters.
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
 * 本地订单列表
 */
public class MyOrderListLocalFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        MyOrderListView {

    /**
     * Created in initView, so getLayoutManager returns null before that runs.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set in initPresenter; onRefresh and lazyLoad call it without a null check, so initPresenter
     * must run before either of them.
     */
    private MyOrderListPresenter presenter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerOrderList;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Starts as an empty bean so getTabBean never returns null before the arguments are read.
     * createContentView replaces it with the bean from the arguments.
     */
    private OrderTabBean tabBean = new OrderTabBean();
    private String tabName;// 标签名称
    private int pageIndex;// 标签 index
    private String pageFrom;//来自于哪个页面
    private int currentPage = 0;


    /**
     * The arguments are the only source of the tab, index and origin. The keys here must match the
     * ones read in createContentView and onVisible. The index is stored as a boxed Integer, which getInt
     * still reads.
     */
    public static MyOrderListLocalFragment newInstance(OrderTabBean tabBean, int index, String pageFrom) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", tabBean);
        bundle.putSerializable("page_index", index);
        bundle.putString("page_from", pageFrom);
        MyOrderListLocalFragment instance = new MyOrderListLocalFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * This is static, so every instance shares one value. onResume writes 0 and onPause writes 1.
     */
    public static int visibleState = 0;// 可见的状态 0 不可见 1 可见

    @Override
    public void onRefresh() {// 刷新
        // A pull-to-refresh asks the presenter for a REFRESH load, not the FIRST_LOAD that
        // lazyLoad requests.
        presenter.loadData(LoadType.REFRESH);
    }

    /**
     * 设置网络错误点击事件
     */
    public void setNetSettingClickListener() {
        tvNetErrorGoNetSetting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity is looked up at click time, not when the listener is set.
                        NetSettingHelper.openNetSetting(getActivity());
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate is called with attachToRoot false, so the view is not added to the container
        // here. It is stored in the inherited rootView.
        rootView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        // The fragment must be created through newInstance: the arguments and the stored bean must
        // not be null, because getTabName is called on the bean straight away.
        tabBean = (OrderTabBean) getArguments().getSerializable("page_obj");
        tabName = tabBean.getTabName();
        // getInt returns 0 if the key is absent.
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    protected void initView() {
        recyclerOrderList.setHasFixedSize(true);//设置固定大小
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerOrderList.setLayoutManager(layoutManager);
        // The divider decoration uses the application context, so it does not hold on to the
        // activity.
        recyclerOrderList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), SpaceItemDecoration.TYPE_LIST_DIVIDER,
                0));//设置自定义的间隔
        // isPrepared is set before lazyLoad so that its check can pass. If the fragment is already
        // visible, the first load starts right here.
        isPrepared = true;
        lazyLoad();
        // The refresh listener and the network link are attached after the first load has been
        // requested.
        mSwipeToLoadLayout.setOnRefreshListener(this);//刷新
        setNetSettingClickListener();//设置网络错误点击事件
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A null tabName means createContentView has not read the arguments yet. The same reads
        // happen here so that the getters have values once the fragment becomes visible.
        if (tabName == null) {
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
        // The recycler already having an adapter counts as loaded, so repeated visibility changes
        // do not start a second first load.
        if (isVisibleToUser && isPrepared && recyclerOrderList != null && recyclerOrderList.getAdapter() == null
                && getActivity() != null) {
            // init runs before every FIRST_LOAD request.
            presenter.init();
            presenter.loadData(LoadType.FIRST_LOAD);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new MyOrderListPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        // Returns the inherited activity field, which can be null when the fragment is not
        // attached.
        return activity;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class, which builds it from createContentView's
        // inflation. Binding therefore has to happen after super returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the base class has torn the view down.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 1;
    }

}
