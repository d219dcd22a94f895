/*
 * Screen for looking up one of the user's orders by its order number. initViews sets the title,
 * hides the title divider, and wires the back button and the network-settings link. It then calls
 * presenter.init, which needs initPresenter to have run first. The presenter drives the search and
 * reaches the edit box, search button, loading layout and progress text through the
 * OrderSearchView getters. onClick handles only the back button.
 */
package com.galrovex.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.point.presenter.OrderSearchPresenter;
import com.galrovex.shoppingguide.page.point.presenter.OrderSearchPresenterImpl;
import com.galrovex.shoppingguide.ui.activity.base.BaseActivity;
import com.galrovex.shoppingguide.ui.widget.CleanableEditText;
import com.galrovex.shoppingguide.util.statusbar.StatusBarHelper;
import com.galrovex.shoppingguide.util.net.NetSettingHelper;

/**
 * 我的订单查询
 */
public class MyOrderSearchActivity extends BaseActivity implements OrderSearchView {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;// 左边的返回按钮
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;// 顶部的标题
    @Bind(R.id.view_title_cut_line)
    View view_title_cut_line;// 顶部导航栏的分割线
    @Bind(R.id.edt_order_search_order_no)
    CleanableEditText edt_order_search_order_no;// 订单号
    @Bind(R.id.linear_order_search_do_search)
    LinearLayout linear_order_search_do_search;// 搜索订单
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;// 加载布局
    @Bind(R.id.custom_dialog_progress_message)
    TextView custom_dialog_progress_message;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.layout_title_order_search)
    LinearLayout layout_title;

    /**
     * Placeholder only. initViews replaces it before it is shown.
     */
    private String titleText = "Title";// 顶部标题文字
    /**
     * Created in initPresenter and used without a null check in initViews.
     */
    private OrderSearchPresenter presenter;

    /**
     * 设置网络错误点击事件
     */
    public void setNetSettingClickListener() {
        tvNetErrorGoNetSetting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NetSettingHelper.openNetSetting(MyOrderSearchActivity.this);
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_search;
    }

    @Override
    public void initPresenter() {
        presenter = new OrderSearchPresenterImpl(this);
    }

    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 设置标题
        titleText = "订单查询";
        // The placeholder title is overwritten before it is ever shown.
        tv_top_title.setText(titleText);
        view_title_cut_line.setVisibility(View.GONE);
        // Clicks on the back area are routed to this activity's onClick.
        linear_left_back.setOnClickListener(this);
        // The title layout is adjusted so that it sits correctly under the status bar.
        StatusBarHelper.adjustTitleBar(this, layout_title, false);
        setNetSettingClickListener();//设置网络错误点击事件

        // The presenter is initialised last, after the views it may use have been configured.
        presenter.init();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled. A click from any other view falls through the switch
        // and does nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finishActivity();
                break;
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Hands the presenter this activity as its BaseActivity, for example as a context.
        return this;
    }

    @Override
    public CleanableEditText getOrderNoEditText() {
        return edt_order_search_order_no;
    }

    @Override
    public LinearLayout getDoSearchLayout() {
        return linear_order_search_do_search;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getProgressMessageView() {
        return custom_dialog_progress_message;
    }
}
