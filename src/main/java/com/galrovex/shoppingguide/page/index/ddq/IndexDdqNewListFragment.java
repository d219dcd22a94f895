/*
 * One page of rush-buy goods for a single round: it reads the round bean and page index from its
 * arguments, sets up a vertical recycler inside a pull-to-refresh layout, and lets
 * IndexDdqListPresenterImpl drive loading through the IndexDdqListView getters. lazyLoad runs once
 * initView marks the fragment prepared. The first visible load builds the list and fetches goods;
 * later loads only report the last visible position. A touch listener coordinates downward drags
 * with IndexDdqNewFragment's app bar through that class's static fields, and the views the parent
 * owns come straight from its static getters.
 */
package com.galrovex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.galrovex.shoppingguide.model.RushBuyRoundBean;
import com.galrovex.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.galrovex.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.galrovex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galrovex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galrovex.shoppingguide.util.common.LogUtil;
import com.galrovex.shoppingguide.util.recycler.SpaceItemDecoration;
import com.galrovex.shoppingguide.util.router.ActivityRouter;

public class IndexDdqNewListFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener, IndexDdqListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Reported as pageIndex + 1 in onVisible, so index 0 is reported as "1".
     */
    private int pageIndex;
    private String roundShow;
    /**
     * Static and shared by every instance: it is set to 1 after any instance resumes and to 0
     * after any instance pauses, so it tracks the latest lifecycle event across all pages rather
     * than this page alone.
     */
    public static int resumedFlag = 0;

    /**
     * Raw screen coordinates of the previous touch event, kept so each move can be measured
     * against the one before it.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    private IndexDdqListPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Starts as an empty bean; createContentView replaces it with the "page_obj" argument.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int loadState = 0;

    /**
     * Both values are stored as serializables; the index is boxed as an Integer, which getInt
     * reads back as an int.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean pageObj,
                                                      int pageIndex) {
        Bundle newBundle = new Bundle();
        newBundle.putSerializable("page_obj", pageObj);
        newBundle.putSerializable("page_index", pageIndex);

        IndexDdqNewListFragment newFragment = new IndexDdqNewListFragment();
        newFragment.setArguments(newBundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class returned; onDestroyView unbinds
        // them.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the bound view fields are unbound.
        presenter.release();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumedFlag = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedFlag = 1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {

            // Arguments are re-read only when rushBuyRound is null; createContentView normally
            // sets it first.
            if (rushBuyRound == null) {

                rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = rushBuyRound.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            // Each time the page becomes visible, it routes with the round label and reports the
            // page detail with a 1-based number, so pageIndex 2 is reported as "3". Appending ""
            // turns a null label into the string "null".
            ActivityRouter.route(getContext(), roundShow + "");
            ActivityRouter.reportPageDetail(getContext(), (pageIndex + 1) + "", "", roundShow, roundShow + "");

        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {

            if (rushBuyRound.getRound_show() != null) {

            }
        }
    }

    @Override
    protected void createContentView(LayoutInflater inflater,
                                       ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container,false);

        // The round and index are read here, ahead of initView, so getRushBuyRound already holds
        // the real bean when the presenter starts. A missing "page_obj" argument makes
        // getRound_show throw.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = rushBuyRound.getRound_show();
        pageIndex = getArguments().getInt("page_index");

    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                SpaceItemDecoration.TYPE_LIST,
                15));
        // Prepared is set before the first lazyLoad, so an already-visible page loads immediately;
        // the refresh and touch listeners are attached only after that call.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Raw coordinates are screen-absolute, so they are not shifted when the layout
                // itself moves during the drag.
                int currentX = (int) event.getRawX(); //表示x坐标,取整后的坐标
                int currentY = (int) event.getRawY();  //表示y坐标,取整后的坐标
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Deltas are measured from the previous event, not from the down point:
                        // moves at y 300 and then y 320 give offsetY 20.
                        int offsetX = currentX - lastTouchX;// 偏移量
                        int offsetY = currentY - lastTouchY;
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        // Example: with the parent's offset at -120, a downward move expands the
                        // bar with animation and turns off refresh; a later downward move, once
                        // the offset reads 0, turns refresh back on. Upward moves leave the
                        // refresh setting unchanged. The expand call needs
                        // IndexDdqNewFragment.appBarLayout to be non-null.
                        if (offsetY > 0) {
                            // 向下拖动：顶部栏未完全展开时先展开顶部栏，并暂停下拉刷新
                            if (IndexDdqNewFragment.verticalOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }

                        }
                        LogUtil.debug("IndexDdqNewListFragment" + "--mSwipeToLoadLayout" + "-offsetY-->"
                                + offsetY);

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        break;
                    }

                }
                // Returning false leaves the event unconsumed, so the layout still handles the
                // drag and refresh itself.
                return false;
            }
        });


    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the goods through the presenter with LoadType.REFRESH.
        presenter.loadGoods(LoadType.REFRESH);
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public String getRoundTextOne() {
        return null;
    }

    @Override
    public String getRoundTextTwo() {
        return null;
    }

    @Override
    public String getRoundTextThree() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {

        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnRelative() {
        // These come from the parent fragment's statics, so they are null before its
        // createContentView runs and after its onDestroyView.
        return IndexDdqNewFragment.getFloatBtnRelative();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexDdqNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexDdqNewFragment.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    protected void lazyLoad() {
        // Visibility and isPrepared are both required, and updatePosition(1) is sent first in
        // either branch. With no adapter yet and an attached activity, the presenter builds the
        // list and then fetches the first page. Otherwise it only receives the last visible item
        // position.
        if (isVisibleToUser && isPrepared) {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.loadGoods(LoadType.FIRST_LOAD);
                }
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

}
