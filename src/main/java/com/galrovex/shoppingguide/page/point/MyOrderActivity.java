/*
 * Shows the order screen: a title bar with a back button, a reminder bar, a tab indicator, a pager
 * of order pages and a network-error panel. The activity mostly hands its bound views to
 * MyOrderPresenterImpl through the MyOrderView getters, and the presenter is created with this
 * activity as its view. initViews fills the title, wires the back button and the settings link,
 * and then calls presenter.init(). Because of that call, initPresenter must run before initViews.
 * Clicks on the back button come back through this activity's own onClick.
 */
package com.galrovex.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.point.presenter.MyOrderPresenter;
import com.galrovex.shoppingguide.page.point.presenter.MyOrderPresenterImpl;
import com.galrovex.shoppingguide.ui.activity.base.BaseFgActivity;
import com.galrovex.shoppingguide.ui.widget.HackyViewPager;
import com.galrovex.shoppingguide.util.net.NetSettingHelper;
import com.galrovex.shoppingguide.util.statusbar.StatusBarHelper;
import com.dtk.lib_view.MarqueeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Description :我的订单
 */
public class MyOrderActivity extends BaseFgActivity implements MyOrderView {
    /**
     * Placeholder only; initViews replaces it with the page title before it is shown.
     */
    private String title = "Title";
    /**
     * Set in initPresenter. initViews calls presenter.init(), so initPresenter must run before initViews.
     */
    private MyOrderPresenter presenter;

    //标题栏
    @Bind(R.id.layout_title_my_order)
    LinearLayout layout_title_my_order;
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_right_btn)
    LinearLayout linear_right_btn;
    @Bind(R.id.linear_right_holder)
    LinearLayout linear_right_holder;
    //提醒
    @Bind(R.id.linear_point_order_remind)
    LinearLayout linear_point_order_remind;
    @Bind(R.id.mtv_point_order_remind)
    MarqueeTextView mtv_point_order_remind;
    @Bind(R.id.linear_point_order_remind_close)
    LinearLayout linear_point_order_remind_close;
    //magic_indicator
    @Bind(R.id.magic_indicator_my_order)
    MagicIndicator magic_indicator_my_order;
    @Bind(R.id.linear_point_order_qs)
    LinearLayout linear_point_order_qs;
    //Fragment
    @Bind(R.id.viewpager_my_order)
    HackyViewPager viewpager_my_order;
    //error
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    //跳转网络设置
    public void bindNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity as the context from which NetSettingHelper opens the
                // network settings.
                NetSettingHelper.openNetSetting(MyOrderActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Every id the view binder looks up must be present in activity_my_order, or binding
        // fails.
        return R.layout.activity_my_order;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this activity as its MyOrderView and reaches the screen's views
        // only through the getters below.
        presenter = new MyOrderPresenterImpl(this);
    }

    public void back() {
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
        title = "我的订单";
        tv_top_title.setText(title);
        // The activity itself is the listener, so this click arrives in onClick, which routes
        // linear_left_back to back().
        linear_left_back.setOnClickListener(this);

        bindNetErrorClick();

        // Runs after the title and the error link are set up. presenter is null here unless
        // initPresenter has already run.
        presenter.init();
        //设置状态栏
        StatusBarHelper.adjustTitleBar(this, layout_title_my_order, false);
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
        // Only linear_left_back is handled. A click from any other view that uses this activity as
        // its listener falls through and does nothing.
        switch (v.getId()) {
            case R.id.linear_left_back://返回
                back();
                break;
        }
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        // The presenter gets the activity itself through this getter and can use it wherever a
        // BaseFgActivity is needed.
        return this;
    }

    @Override
    public LinearLayout getRightBtnLayout() {
        return linear_right_btn;
    }

    @Override
    public LinearLayout getRightHolderLayout() {
        return linear_right_holder;
    }

    @Override
    public LinearLayout getRemindLayout() {
        return linear_point_order_remind;
    }

    @Override
    public MarqueeTextView getRemindTextView() {
        return mtv_point_order_remind;
    }

    @Override
    public LinearLayout getRemindCloseLayout() {
        return linear_point_order_remind_close;
    }

    @Override
    public MagicIndicator getMagicIndicator() {
        return magic_indicator_my_order;
    }

    @Override
    public LinearLayout getQsLayout() {
        return linear_point_order_qs;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager_my_order;
    }

    @Override
    public android.support.v4.app.FragmentManager getSupportFragmentManager() {
        // Overridden only to satisfy MyOrderView, so the presenter can obtain the activity's
        // support FragmentManager through the interface.
        return super.getSupportFragmentManager();
    }

}
