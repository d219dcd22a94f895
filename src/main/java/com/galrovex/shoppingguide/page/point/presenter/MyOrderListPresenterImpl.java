package com.galrovex.shoppingguide.page.point.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrovex.shoppingguide.common.LoadType;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.point.MyOrderListView;
import com.galrovex.shoppingguide.page.point.adapter.OrderListAdapter;
import com.galrovex.shoppingguide.page.point.bean.OrderBean;
import com.galrovex.shoppingguide.util.common.LoginUtil;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 一个订单Tab的列表：登录用户该状态的订单，分页，滑到底加载下一页
 */
public class MyOrderListPresenterImpl implements MyOrderListPresenter {

    private static final int PAGE_SIZE = 10;

    private final MyOrderListView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private OrderListAdapter adapter;
    private int page;
    private int total;
    private boolean loading;

    public MyOrderListPresenterImpl(MyOrderListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new OrderListAdapter();
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !loading && adapter.getDataCount() < total
                        && view.getLayoutManager().findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    load(page + 1);
                }
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        if (loadType == LoadType.FIRST_LOAD) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        disposables.clear();
        load(1);
    }

    private void load(final int pageToLoad) {
        loading = true;
        disposables.add(ApiClient.api().getOrders(ApiClient.params(view.getHostActivity(), "order/list",
                "user_id", LoginUtil.getUserId(view.getHostActivity()), "status", view.getTabBean().getStatus(),
                "page", String.valueOf(pageToLoad), "page_size", String.valueOf(PAGE_SIZE)))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    loading = false;
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getRefreshLayout().setRefreshing(false);
                    OrderBean.Page orders = result.getData();
                    page = pageToLoad;
                    total = orders.getTotal();
                    if (pageToLoad == 1) {
                        adapter.setNewData(orders.getList());
                    } else {
                        adapter.addData(orders.getList());
                    }
                }, e -> {
                    loading = false;
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getRefreshLayout().setRefreshing(false);
                    if (pageToLoad == 1) {
                        NetErrorHelper.show(view.getErrorLayout(), () -> loadData(LoadType.FIRST_LOAD));
                    }
                }));
    }
}
