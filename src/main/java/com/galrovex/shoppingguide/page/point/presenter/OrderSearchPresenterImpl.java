/*
 * Looks up an order number for the logged-in user on order/search and reports the outcome by
 * toast. A loading layout is shown while the request runs.
 */
package com.galrovex.shoppingguide.page.point.presenter;

import android.text.TextUtils;
import android.view.View;

import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.point.OrderSearchView;
import com.galrovex.shoppingguide.ui.widget.toast.ToastUtil;
import com.galrovex.shoppingguide.util.common.LoginUtil;

/**
 * 订单查询：按订单号查找，找到的订单加入我的订单
 */
public class OrderSearchPresenterImpl implements OrderSearchPresenter {

    private final OrderSearchView view;

    public OrderSearchPresenterImpl(OrderSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getDoSearchLayout().setOnClickListener(v -> search());
    }

    private void search() {
        // Input is trimmed, so spaces around an order number are not sent, and input that is all
        // blanks counts as empty.
        String orderNo = view.getOrderNoEditText().getText().toString().trim();
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.show("请输入订单号");
            return;
        }
        view.getProgressMessageView().setText("正在查询订单...");
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiClient.api().searchOrder(ApiClient.params(view.getBaseActivity(), "order/search",
                "user_id", LoginUtil.getUserId(view.getBaseActivity()), "order_no", orderNo))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    view.getLoadingLayout().setVisibility(View.GONE);
                    // Status 1 means found; any other status reports not found.
                    ToastUtil.show(result.getStatus() == 1 ? "订单已找到，已加入我的订单" : "未找到该订单");
                }, e -> {
                    // Both paths hide the loading layout, so it never stays up after the request
                    // ends.
                    view.getLoadingLayout().setVisibility(View.GONE);
                    ToastUtil.show("网络不给力，请稍后重试");
                });
    }
}
