/*
 * Sets up the my-order screen. It adds click handlers for order search, for closing the remind bar
 * and for the question page, then requests the user's order tabs. On success, showTabs fills the
 * remind bar and creates one MyOrderListFragment per tab, each given its tab, its index and
 * PAGE_FROM. The fragments sit behind a pager linked to the MagicIndicator.
 */
package com.galrovex.shoppingguide.page.point.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.detail.GoodsShareQuestionActivity;
import com.galrovex.shoppingguide.page.point.MyOrderListFragment;
import com.galrovex.shoppingguide.page.point.MyOrderSearchActivity;
import com.galrovex.shoppingguide.page.point.MyOrderView;
import com.galrovex.shoppingguide.page.point.bean.OrderTabBean;
import com.galrovex.shoppingguide.page.point.bean.OrderTabsBean;
import com.galrovex.shoppingguide.ui.activity.base.BaseFgActivity;
import com.galrovex.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.galrovex.shoppingguide.util.common.LoginUtil;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：订单Tab与分页、提醒条、订单查询和常见问题入口
 */
public class MyOrderPresenterImpl implements MyOrderPresenter {

    /**
     * Passed as the page-from value to every MyOrderListFragment.
     */
    private static final String PAGE_FROM = "my_order";

    private final MyOrderView view;

    public MyOrderPresenterImpl(MyOrderView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final BaseFgActivity activity = view.getBaseActivity();
        view.getRightBtnLayout().setOnClickListener(v -> activity.startActivity(new Intent(activity, MyOrderSearchActivity.class)));
        // Closing only hides the bar on this screen instance; nothing is stored.
        view.getRemindCloseLayout().setOnClickListener(v -> view.getRemindLayout().setVisibility(View.GONE));
        view.getQsLayout().setOnClickListener(v -> activity.startActivity(GoodsShareQuestionActivity.newIntent(activity)));
        ApiClient.api().getOrderTabs(ApiClient.params(activity, "order/tabs", "user_id", LoginUtil.getUserId(activity)))
                .compose(ApiClient.schedulers())
                .subscribe(result -> showTabs(result.getData()),
                        e -> NetErrorHelper.show(activity.findViewById(R.id.linear_net_error_reload), this::init));
    }

    private void showTabs(OrderTabsBean orderTabs) {
        boolean hasRemind = !TextUtils.isEmpty(orderTabs.getRemind());
        view.getRemindLayout().setVisibility(hasRemind ? View.VISIBLE : View.GONE);
        // The text is set even when the remind is empty, since the bar is hidden in that case.
        view.getRemindTextView().setText(orderTabs.getRemind());
        List<MyOrderListFragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < orderTabs.getTabs().size(); i++) {
            OrderTabBean tab = orderTabs.getTabs().get(i);
            // Index i matches the fragment's position in the pager and the title at the same
            // index.
            pages.add(MyOrderListFragment.newInstance(tab, i, PAGE_FROM));
            titles.add(tab.getTabName());
        }
        view.getViewPager().setAdapter(new FragmentListPagerAdapter(view.getSupportFragmentManager(), pages, titles));
        // bind makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(view.getMagicIndicator(), view.getViewPager());
    }
}
