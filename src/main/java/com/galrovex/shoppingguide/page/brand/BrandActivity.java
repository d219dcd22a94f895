/*
 * Hosts the brand page: a title bar with a back button, a banner stretched under the status bar, a
 * custom tab strip over a HackyViewPager, and loading and network-error panels. The layout comes
 * from getLayoutId and the views are bound by the generated binder. initViews sets up the tabs,
 * reads the title extra and asks BrandPresenter to load data. The presenter reaches the views only
 * through the IBrandView getters at the end. The pager and floating-button views are static
 * fields, so every instance writes to the same slots.
 */
package com.galrovex.shoppingguide.page.brand;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.brand.presenter.BrandPresenter;
import com.galrovex.shoppingguide.page.brand.presenter.IBrandPresenter;
import com.galrovex.shoppingguide.ui.activity.base.BaseFgActivity;
import com.galrovex.shoppingguide.ui.widget.HackyViewPager;
import com.galrovex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galrovex.shoppingguide.util.common.DimenUtil;
import com.galrovex.shoppingguide.util.net.NetSettingHelper;
import com.galrovex.shoppingguide.util.router.ActivityRouter;
import com.galrovex.shoppingguide.util.statusbar.StatusBarHelper;

public class BrandActivity extends BaseFgActivity implements IBrandView {

    /**
     * Created in initPresenter and used in initViews, so initPresenter has to run first or
     * loadData would be called on null.
     */
    private IBrandPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandPresenter(this);
    }

    private String title = "Title";

    /**
     * 标题（顶部）
     */
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;

    /**
     * 返回按钮
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    /**
     * 顶部品牌横幅布局
     */
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;

    @Override
    protected void initData() {

    }

    private CustomTabLayout tabLayout;

    /**
     * Static and public: each onCreate overwrites it, so it refers to the pager of the most
     * recently created instance.
     */
    public static HackyViewPager viewPager;

    private static TextView currentNumText; // 悬浮按钮::Num
    private static TextView totalNumText; // 悬浮按钮::Num
    private static LinearLayout floatNumLayout;
    private static LinearLayout floatToTopLayout; // 悬浮按钮::置顶
    private static RelativeLayout floatButtonLayout;

    /**
     * 加载中
     */
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * 错误刷新
     */
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    /**
     * 网络设置
     */
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    /**
     * 网络设置设置监听
     */
    public void setNetErrorClickListener() {
        // Tapping the settings text in the error panel sends the user to the system network
        // settings, with this activity as the context.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(BrandActivity.this);
            }
        });
    }

    /**
     * 重新加载
     */
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * 标题栏布局
     */
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;

    /**
     * 监听事件实现重写
     * 
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the back button is routed here; any other id that reaches this listener is ignored.
        switch (view.getId()) {
            case R.id.linear_left_back:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Bind(R.id.tab)
    FrameLayout tab;

    /**
     * 初始化Views
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

        // Inflated with attachToRoot false and then added explicitly; inflating with true as well
        // would give the view a parent, and this addView would then throw.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        // Looked up inside tab rather than the whole window, because the custom tab layout belongs
        // to the layout just added.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(15.0F, 15.0F);

        title = intent.getStringExtra("intent_title");

        // Loading starts only after the tab strip exists, so getTabLayout already returns a view
        // when the presenter asks for it.
        presenter.loadData();

        linear_left_back.setOnClickListener(this);

        setNetErrorClickListener();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate, which must already have set the content view;
        // otherwise findViewById returns null.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);

        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current); // 悬浮按钮::Num
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total); // 悬浮按钮::Num
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top); // 悬浮按钮::置顶
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

        StatusBarHelper.adjustTitleBar(this, llTitleBar, true);

        // 适配 Android5.0 以上系统， 增加头部高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight = DimenUtil.getStatusBarHeight(); // 获取状态栏高度
            RelativeLayout.LayoutParams topBaseParams = (RelativeLayout.LayoutParams) linear_brand_top_base
                    .getLayoutParams();
            topBaseParams.height += statusHeight;
            // The params are changed in place and then set back, which requests a new layout pass
            // with the taller height.
            linear_brand_top_base.setLayoutParams(topBaseParams);

            RelativeLayout.LayoutParams topBarParams = (RelativeLayout.LayoutParams) img_top_bar
                    .getLayoutParams();
            topBarParams.height += statusHeight;
            img_top_bar.setLayoutParams(topBarParams);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Routes through ActivityRouter with the application context each time the activity
        // returns to the foreground.
        ActivityRouter.route(getApplicationContext(),"");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 关闭页面
     */
    public void closeActivity() {
        finish();
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    /**
     * These getters give the presenter the views it needs without exposing the activity's fields.
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }
}
