/*
 * Shows one brand category as a tab page: a Glide-loaded background image, a pull-to-refresh list
 * and a network error panel. newInstance packs the page's id, name, parameters, index, image URL
 * and source stat into arguments, and initView unpacks them. Data loads lazily: the first load
 * starts only when the view is ready and the page is visible to the user. Pulling down asks the
 * presenter to reload. The presenter works through the IBrandCategoryListView getters, which hand
 * it these views and values.
 */
package com.galrovex.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.common.LoadType;
import com.galrovex.shoppingguide.page.brand.presenter.BrandCategoryListPresenter;
import com.galrovex.shoppingguide.page.brand.presenter.IBrandCategoryListPresenter;
import com.galrovex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galrovex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galrovex.shoppingguide.util.common.LogUtil;
import com.galrovex.shoppingguide.util.net.NetSettingHelper;
import com.galrovex.shoppingguide.util.event.stat.builder.StatKeyBuilder;

public class BrandCategoryListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IBrandCategoryListView {


    private IBrandCategoryListPresenter presenter;

    /**
     * 当前类型对应的id
     */
    private int pageId;

    /**
     * 当前类型名称
     */
    private String pageName;

    /**
     * 字符串参数1
     */
    private String strParam1;

    /**
     * 字符串参数2
     */
    private String strParam2;

    /**
     * 类型的页面标识
     */
    private int pageIndex;

    private int pageNum = 0;

    /**
     * 刷新布局的内容列表
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;

    /**
     * 网络请求失败 错误提示布局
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
        // Points the error panel's settings text at the system network settings, using the host
        // activity as the context.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    /**
     * 重新加载
     */
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;

    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;

    private String pageStat;

    private String pageUrl;

    /**
     * 主布局
     */
    @Bind(R.id.layout_root1)
    FrameLayout rootLayout;

    /**
     * 刷新布局
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;


    /**
     * @param pageId            页面标签
     * @param pageName          标签名称
     * @param strParam1
     * @param strParam2
     * @param pageIndex         当前标签下标
     * @param pageUrl
     * @param pageFromStat
     * @return
     */
    public static BrandCategoryListFragment newInstance(int pageId,
                                                        String pageName,
                                                        String strParam1,
                                                        String strParam2,
                                                        int pageIndex,
                                                        String pageUrl,
                                                        String pageFromStat
                                                        ) {

        // strParam1, strParam2 and page_from_stat are stored with putSerializable but read back
        // with getString; this works because a String is Serializable and the Bundle keeps the
        // same object under its key.
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putSerializable("PAGE_STR_PARAM1", strParam1);
        args.putSerializable("PAGE_STR_PARAM2", strParam2);
        args.putInt("page_index", pageIndex);
        args.putSerializable("page_from_stat", pageFromStat);
        args.putString("page_url", pageUrl);
        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        // Arguments survive fragment re-creation, which is why the values travel here rather than
        // through setters.
        fragment.setArguments(args); // 绑定参数


        return fragment;
    }

    /**
     * 设置Layout 资源id
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Override
    protected void createContentView(LayoutInflater inflater,
                               ViewGroup container,
                               Bundle savedInstanceState) {
        // rootView is the base class's field; attachToRoot is false because the fragment machinery
        // adds the returned view to container itself.
        rootView = inflater.inflate(R.layout.fragment_brand_list,
                container,
                false);
    }

    /**
     * 初始化工作
     */
    @Override
    protected void initView() {
        // Missing keys fall back to -1 for pageId and 1 for pageIndex.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        strParam1 = getArguments().getString("PAGE_STR_PARAM1");
        strParam2 = getArguments().getString("PAGE_STR_PARAM2");
        // pageIndex + 1 is added as numbers before the empty string turns it into text, so an
        // index of 2 gives the route part "3", not "21".
        pageStat = StatKeyBuilder.buildRoute(false,
                getArguments().getString("page_from_stat"),
                pageIndex + 1 + ""
                );
        pageUrl = getArguments().getString("page_url");

        Glide.with(getActivity()).load(pageUrl).placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);

        // isPrepared must be set before lazyLoad, because lazyLoad does nothing while it is false.
        isPrepared = true; // 初始化完成
        lazyLoad(); // 初始化加载数据

        // From here on, a pull-down on the swipe layout calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // 设置网络错误重新加载监听
        setNetErrorClickListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 视图可见
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {
            LogUtil.debug("BrandCategoryListFragment--onVisible--pageName-->" + pageName);
            // 参数丢失后重新读取
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                strParam1 = getArguments().getString("PAGE_STR_PARAM1");
                strParam2 = getArguments().getString("PAGE_STR_PARAM2");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }
    }

    /**
     * 不可见
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        LogUtil.debug("BrandCategoryListFragment-lazyLoad-isVisible-->" + isVisibleToUser);
        // 实现懒加载
        if (isVisibleToUser && isPrepared) {
            try {
                // A null adapter marks a list that has not been filled yet, so once the list has
                // an adapter, becoming visible again does not repeat the first load.
                if (recyclerList.getAdapter() == null && activity != null) {
                    // 初始化数据
                    presenter.init();

                    presenter.loadData(LoadType.FIRST_LOAD);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        presenter = new BrandCategoryListPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Uses LoadType.REFRESH rather than FIRST_LOAD, so the presenter can tell a pull-down
        // apart from the first fill.
        presenter.loadData(LoadType.REFRESH);
    }

    /**
     * 创建View并绑定控件
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds through the generated binder, on the view built by the base class; the bound
        // fields are null until this call.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 解除控件绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the base teardown, so nothing may touch these views once
        // the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Static, so every instance shares it: any instance sets it to 0 on resume and 1 on pause, and
     * the last of these calls wins.
     */
    public static int visibleFlag = 0;

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 1;
    }


    /**
     * These getters give the presenter the fragment's views, arguments and host activity;
     * getHostActivity returns activity, which lazyLoad requires to be non-null.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerList() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getStrParam1() {
        return strParam1;
    }

    @Override
    public String getStrParam2() {
        return strParam2;
    }

    @Override
    public String getPageStat() {
        return pageStat;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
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
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public FrameLayout getRootLayout() {
        return rootLayout;
    }
}
