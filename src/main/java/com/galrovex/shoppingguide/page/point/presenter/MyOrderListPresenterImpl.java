/*
 * Pages one order tab's list. init attaches an OrderListAdapter and a PageLoader whose requestPage
 * asks order/list for the logged-in user's orders with this tab's status. loadData restarts the
 * loader, and page results come back through onPageLoaded and onPageFailed. init must run before
 * loadData, or loader is still null.
 */
package com.galrovex.shoppingguide.page.point.presenter;

import android.view.View;

import com.dtk.lib_base.entity.BaseResult;
import com.galrovex.shoppingguide.common.LoadType;
import com.galrovex.shoppingguide.model.PageBean;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.network.PageLoader;
import com.galrovex.shoppingguide.page.point.MyOrderListView;
import com.galrovex.shoppingguide.page.point.adapter.OrderListAdapter;
import com.galrovex.shoppingguide.page.point.bean.OrderBean;
import com.galrovex.shoppingguide.util.common.LoginUtil;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;

import io.reactivex.Observable;

/**
 * 一个订单Tab的列表：登录用户该状态的订单，分页，滑到底加载下一页
 */
public class MyOrderListPresenterImpl implements MyOrderListPresenter, PageLoader.Listener<OrderBean> {

    private static final int PAGE_SIZE = 10;

    private final MyOrderListView view;
    private PageLoader<OrderBean> loader;

    public MyOrderListPresenterImpl(MyOrderListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        OrderListAdapter adapter = new OrderListAdapter();
        view.getRecyclerView().setAdapter(adapter);
        loader = new PageLoader<OrderBean>(view.getRecyclerView(), adapter, this) {
            @Override
            protected Observable<BaseResult<PageBean<OrderBean>>> requestPage(int page) {
                // The user id and tab status are read each time a page is requested, not captured
                // at init.
                return ApiClient.api().getOrders(ApiClient.params(view.getHostActivity(), "order/list",
                        "user_id", LoginUtil.getUserId(view.getHostActivity()), "status", view.getTabBean().getStatus(),
                        "page", String.valueOf(page), "page_size", String.valueOf(PAGE_SIZE)));
            }
        };
    }

    @Override
    public void loadData(int loadType) {
        // Only FIRST_LOAD shows the loading layout; other load types rely on the refresh layout's
        // spinner.
        if (loadType == LoadType.FIRST_LOAD) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        loader.refresh();
    }

    @Override
    public void onPageLoaded(boolean firstPage, PageBean<OrderBean> page) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
    }

    @Override
    public void onPageFailed(boolean firstPage, Throwable e) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getRefreshLayout().setRefreshing(false);
        // Only a failed first page shows the error layout, and its retry uses FIRST_LOAD so the
        // loading layout appears again. A later page that fails leaves the loaded orders in place.
        if (firstPage) {
            NetErrorHelper.show(view.getErrorLayout(), () -> loadData(LoadType.FIRST_LOAD));
        }
    }
}
