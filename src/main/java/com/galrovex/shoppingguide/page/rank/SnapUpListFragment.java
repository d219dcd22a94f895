/*
 * Shows one category of the snap-up ranking as a list backed by a presenter. initViews reads the
 * arguments, wires the status view, recycler and adapter, and then calls lazyLoad. lazyLoad asks
 * the presenter for goods once the page is both visible and prepared and its list is still empty.
 * The presenter answers through showSnapUpList, showLoading, hideLoading and onError. Item clicks
 * open goods detail with the route built in initViews. Scrolling reports list exposure using stat
 * values taken from the host, which must be a SnapUpActivity.
 */
package com.galrovex.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.model.IntentGoodsDetailBean;
import com.galrovex.shoppingguide.model.SnapUpListMultiItemPhp;
import com.galrovex.shoppingguide.page.rank.adapter.SnapUpListMultiAdapter;
import com.galrovex.shoppingguide.page.rank.contract.SnapUpListContract;
import com.galrovex.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.galrovex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galrovex.shoppingguide.util.ListExposureReporter;
import com.galrovex.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.galrovex.shoppingguide.util.event.stat.builder.StatEventBuilder;
import com.galrovex.shoppingguide.util.event.stat.builder.StatKeyBuilder;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 疯抢列表
 */
public class SnapUpListFragment extends BaseMvpLazyFragment implements SnapUpListContract.SnapUpListView {

    /**
     * Package-private so the generated binder in this package can assign it; private fields would
     * not compile there.
     */
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    /**
     * Zero-based tab number from the arguments; it is used only to build the category title.
     */
    private int pageIndex;
    private String pageName;
    private int pageId;

    private String pageStatFrom;

    /**
     * Number of adapter rows from the last result, reset on each result; it gates exposure
     * reporting.
     */
    private int loadedCount = 0;

    /**
     * Host set in onAttach and nulled in onDetach, so each request path checks it before use.
     */
    private SnapUpActivity snapUpActivity;

    /**
     * Replaced rather than cleared in showSnapUpList; lazyLoad treats an empty list as "not loaded
     * yet".
     */
    private List<SnapUpListMultiItemPhp> dataList = new ArrayList<>();
    private SnapUpListMultiAdapter adapter;

    private SkeletonScreen skeletonScreen;

    private String categoryTitle;
    private String eventRoute;

    /**
     * Keys written here must match the ones initViews reads back; the stat source is stored as a
     * Serializable but read with getString, which works because it is a String.
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageNumber, String fromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageNumber);
        args.putSerializable("page_from_stat", fromStat);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        snapUpActivity = (SnapUpActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity overload sets the same field, so either attach callback leaves a usable
        // host.
        snapUpActivity = (SnapUpActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        snapUpActivity = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply a different SnapUpListPresenter.
        return newPresenter();
    }

    protected SnapUpListPresenter newPresenter() {
        return new SnapUpListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_up_list;
    }

    @Override
    protected void initViews(View contentView) {
        // Defaults of -1 and 1 apply when newInstance was not used to create the fragment.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        // Route built from the caller's stat source plus this page's fixed label; eventRoute below
        // extends it with the category title.
        pageStatFrom = StatKeyBuilder.buildRoute(false, getArguments().getString("page_from_stat", ""), "疯抢榜栏目页");
        // The title is one-based: pageIndex 0 gives "疯抢榜分类1".
        categoryTitle = "疯抢榜分类" + (pageIndex + 1);
        eventRoute = StatKeyBuilder.buildRoute(false, pageStatFrom, categoryTitle);

        // Pull-to-refresh is off, so new requests come only from lazyLoad, the retry button or the
        // adapter's reload callback.
        swipeToLoadLayout.setRefreshEnabled(false);
        // 重新加载点击
        loadStatusView.setRetryClickListener(view -> {
            // The request is skipped after detach; pageId is passed as a string type code.
            if (snapUpActivity != null) {
                ((SnapUpListPresenter) getPresenter()).requestSnapUpList(snapUpActivity.getApplicationContext(), "" + pageId);
            }
        });

        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        // The adapter starts with this list; later results reach it through setNewData.
        adapter = new SnapUpListMultiAdapter(dataList, pageId);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Adapter position 0 is the top card, so ordinary rows start at position 1. That
                // row holds the fourth goods and gets rank 1 + 3 = 4.
                case R.id.linear_snap_up_item_base:
                    navigateToGoodsDetail(position + 3, adapter.getData().get(position).getRankListSnap());
                    break;
                // Each top-card slot maps rank N to index N-1 of the card's goods list.
                case R.id.relative_rank_1_base:
                    navigateToGoodsDetail(1, adapter.getData().get(position).getRankTopSnap().getData().get(0));
                    break;
                case R.id.relative_rank_2_base:
                    navigateToGoodsDetail(2, adapter.getData().get(position).getRankTopSnap().getData().get(1));
                    break;
                case R.id.relative_rank_3_base:
                    navigateToGoodsDetail(3, adapter.getData().get(position).getRankTopSnap().getData().get(2));
                    break;
            }
        });
        // The adapter's reload action repeats the same request as the retry button.
        adapter.setOnReloadListener(() -> {
            if (snapUpActivity != null) {
                ((SnapUpListPresenter) getPresenter()).requestSnapUpList(snapUpActivity.getApplicationContext(), "" + pageId);
            }
        });
        // The body is empty because each response carries the whole list and showSnapUpList ends
        // load-more at once.
        adapter.setOnLoadMoreListener(() -> {

        }, recyclerGoodsList);
        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This cast holds because initViews always installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Exposure is measured up to the last visible row, with 10 as the start position.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                reportExposure(lastVisibleItemPosition, 10);
            }
        });

        isPrepared = true;
        lazyLoad();
    }

    // 列表曝光上报
    private void reportExposure(final int lastVisibleItemPosition, final int startItemPosition) {
        try {
            // Reporting starts only when more than 10 rows are loaded. For example, 13 goods give
            // 1 card + 10 rows = 11, which reports; 12 goods give 10, which does not.
            if (loadedCount > startItemPosition) {
                final String totalCount = "" + loadedCount;
                final int totalPage = 0;
                // Every stat value comes from the host, so a detached fragment throws here; the
                // catch below absorbs that and any reporter failure.
                ListExposureReporter.reportItemExposure(lastVisibleItemPosition, totalCount, startItemPosition, snapUpActivity.getStatModuleName(), snapUpActivity.getStatPageId(), snapUpActivity.getStatPageName(),
                        snapUpActivity.getStatRoute(), recyclerGoodsList);

                ListExposureReporter.reportPageExposure(
                        totalPage,
                        snapUpActivity.getStatPageTitle(),
                        snapUpActivity.getStatRoute()
                );
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is set at the end of initViews and visibility comes from the base class, so a
        // fetch needs both views and a visible page.
        if (isVisibleToUser && isPrepared) {
            // A tab that already holds data is not fetched again when it becomes visible.
            if ((dataList == null || dataList.size() == 0) && snapUpActivity != null) {
                ((SnapUpListPresenter) getPresenter()).requestSnapUpList(snapUpActivity.getApplicationContext(), "" + pageId);
            }
        }
    }

    /**
     * Copies id, image and title into the detail intent and tags it with this category's route.
     */
    private void navigateToGoodsDetail(int position, NormGoodsBean goods) {
        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
        intentGoodsDetailBean.setId(goods.getId());
        intentGoodsDetailBean.setImage(goods.getImage());
        intentGoodsDetailBean.setGoodsName(goods.getTitle());

        StatEventBuilder statEventBuilder = new StatEventBuilder();
        statEventBuilder.setPathName("");
        statEventBuilder.setEventRoute(eventRoute);

        intentGoodsDetailBean.setEventRoute(eventRoute);
        GoodsDetailNavigator.openGoodsDetail(getActivity(), intentGoodsDetailBean);
    }

    @Override
    public void showSnapUpList(SnapUpListItemEntityPhp snapUpListItemEntityPhp) {
        // A new list is built per result, so a repeated response never appends duplicates.
        dataList = new ArrayList<>();
        loadedCount = 0;
        if (snapUpListItemEntityPhp != null) {
            SnapUpListItemEntityPhp topSnapUpListItemEntityPhp = new SnapUpListItemEntityPhp();
            topSnapUpListItemEntityPhp.setBanner(snapUpListItemEntityPhp.getBanner());
            topSnapUpListItemEntityPhp.setDeadline(snapUpListItemEntityPhp.getDeadline());
            topSnapUpListItemEntityPhp.setServer_time(snapUpListItemEntityPhp.getServer_time());

            List<NormGoodsBean> goodsList = snapUpListItemEntityPhp.getData();
            if (goodsList != null && goodsList.size() > 0) {
                List<NormGoodsBean> topGoodsList = new ArrayList<>();
                int goodsListSize = goodsList.size();

                // With more than three goods, the first three form one top card and each remaining
                // one gets its own row. For example, 5 goods give a card holding indexes 0 to 2
                // plus rows for 3 and 4, so loadedCount is 3.
                if (goodsListSize > 3) {
                    SnapUpListMultiItemPhp topSnapUpListMultiItemPhp = new SnapUpListMultiItemPhp(SnapUpListMultiItemPhp.TYPE_TOP);
                    for (int i = 0; i < 3; i++) {
                        topGoodsList.add(goodsList.get(i));
                    }
                    topSnapUpListItemEntityPhp.setData(topGoodsList);
                    topSnapUpListMultiItemPhp.setRankTopSnap(topSnapUpListItemEntityPhp);
                    dataList.add(topSnapUpListMultiItemPhp);

                    for (int i = 3; i < goodsListSize; i++) {
                        SnapUpListMultiItemPhp snapUpListMultiItemPhp = new SnapUpListMultiItemPhp(SnapUpListMultiItemPhp.TYPE_GOODS);
                        snapUpListMultiItemPhp.setRankListSnap(goodsList.get(i));
                        dataList.add(snapUpListMultiItemPhp);
                    }
                    adapter.setNewData(dataList);
                    // All goods arrive in one response, so load-more is marked finished
                    // immediately.
                    adapter.loadMoreEnd("没有更多宝贝了");
                    loadedCount = dataList.size();
                } else {
                    // One to three goods all go into the top card, leaving loadedCount at 1.
                    SnapUpListMultiItemPhp topSnapUpListMultiItemPhp = new SnapUpListMultiItemPhp(SnapUpListMultiItemPhp.TYPE_TOP);
                    for (NormGoodsBean goodsBean : goodsList) {
                        topGoodsList.add(goodsBean);
                    }
                    topSnapUpListItemEntityPhp.setData(topGoodsList);
                    topSnapUpListMultiItemPhp.setRankTopSnap(topSnapUpListItemEntityPhp);
                    dataList.add(topSnapUpListMultiItemPhp);

                    adapter.setNewData(dataList);
                    adapter.loadMoreEnd("没有更多宝贝了");
                    loadedCount = dataList.size();
                }

            } else {
                // The adapter is left untouched here and dataList stays empty, so a later lazyLoad
                // can request again.
                loadStatusView.showEmpty();
            }

        } else {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void showLoading(String msg) {
        // The content is shown first so the skeleton layout, without shimmer, overlays the status
        // view.
        loadStatusView.showContent();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_snap_up)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        // hideLoading does nothing unless showLoading created a skeleton.
        if (skeletonScreen != null) {
            loadStatusView.showContent();
            skeletonScreen.hide();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The skeleton is removed before the error state is shown, whose retry click repeats the
        // request.
        hideLoading();
        loadStatusView.showError();
    }
}
