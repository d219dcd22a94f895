/*
 * Runs the home tab: a title bar with search and footprint buttons, a tab strip over a swipeable
 * pager of categories, and a drop-down grid for jumping to a category. The fragment is the view
 * for TodayClassifyPresenter. It hands the presenter views through getters, and the presenter
 * loads tabs, pages, the floating ad and search hints. The presenter, the pop state and most pop
 * and pager views are static, so the static entry points (back key, push scroll, refresh) act on
 * whichever instance created its view last. initPresenter must run before initView or the static
 * refresh methods, and createContentView before initView.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.common.tab.TabStateHelper;
import com.galrovex.shoppingguide.model.db.Today_Classify;
import com.galrovex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galrovex.shoppingguide.page.index.aindex.IndexActivity;
import com.galrovex.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;
import com.galrovex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galrovex.shoppingguide.ui.widget.DragFloatView;
import com.galrovex.shoppingguide.ui.widget.HackyViewPager;
import com.galrovex.shoppingguide.ui.widget.MyGridView;
import com.galrovex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galrovex.shoppingguide.util.PageStatUtil;
import com.galrovex.shoppingguide.util.common.DimenUtil;
import com.galrovex.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

/**
 * 【首页】tab:首页
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, TodayClassifyView {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;

    /**
     * These views are static so the static methods can reach them. Each createContentView overwrites
     * them with the newest view, and onDestroyView() does not clear them.
     */
    public static HackyViewPager viewPager;

    private static LinearLayout linearFloatToTop;
    private static View viewCutLine;


    /**
     * base容器，自定义View，浮于activity上
     */
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;

    /**
     * 基础广告浮窗关闭按钮
     */
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;

    /**
     * 基础广告浮窗容器（ImageView）
     */
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;

    /**
     * 浮动类型button及其数量TextView
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    private CustomTabLayout tabLayout;

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeploy;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    private static LinearLayout linearTitleTodayNew;

    /**
     * Set by initPresenter. The static refresh and reload methods need it set before they are
     * called.
     */
    private static TodayClassifyPresenter presenter;
    /**
     * Set by scrollToPushedPage when a push arrives while the pop layout exists, and cleared in
     * onDestroyView.
     */
    public static boolean todayPopShown = false;
    /**
     * Drives the deploy toggle. Opening sets 1, closing a shown pop sets 0, and initView resets
     * it to 0.
     */
    private static int popState; // 1：pop显示，0：pop未显示

    private static Animation deployAnimation, popAnimation, dismissAnimation;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;


    // 回调接口
    public interface VisibilityListener {

        // 如果父布局改变了本布局的可见性应该回调到这里
        void onVisibilityChanged(boolean visible);
    }


    /**
     * Checked for null before each call, so visibility changes are simply skipped while no
     * listener is set.
     */
    private IndexHomeFragment.VisibilityListener visibilityListener;


    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }


    /**
     * 刷新标签数据
     */
    public static void refreshTodayTabs() {
        // Throws if initPresenter has not run, because presenter is only set there.
        presenter.refreshTabs();
    }


    /**
     * 刷新当前栏目的数据
     */
    public static void reloadTodayData() {
        // Reloads the tabs, refreshes the tab strip, then rebuilds the pager pages, in that order.
        // The pages come after the tabs.
        presenter.loadTabs();
        presenter.refreshTabs();
        presenter.refreshTabs();
        presenter.loadPages();
    }

    public static void scrollToPushedPage() {
        // Acts only when the pop layout exists and IndexActivity flagged a push. Otherwise the
        // flag is cleared and the method does nothing.
        todayPopShown = (layoutTodayPop != null && IndexActivity.isFromPush);
        if (todayPopShown) {
            toggleTodayPop(false);
            // 日期-分类 Bean集合
            List<Today_Classify> todayClassifyList = TodayClassifyPresenter.todayClassifyList;
            LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            // Falls back to page 0 when the list is empty or no cid matches. The loop does not
            // break, so the last match wins. Example: with cids 5, 7, 9 and a current tab of "7",
            // currentPage becomes 1.
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String currentCid = TabStateHelper.getCurrentTab();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    String categoryCid = todayClassifyList.get(i).getCid() + "";
                    if (categoryCid.equals(currentCid)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.debug("push-currentPage-->" + currentPage);
            // Clears the push flag so that a later call does not scroll again for the same push.
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }


    private void selectPage(int position) {
        // Closes the drop-down first so that the pager is not left under an open pop after the
        // switch.
        toggleTodayPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 处理返回键
     *
     * @param keyCode 用户按键
     * @return false：未消费返回键，其余情况为 true
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts as true, so keys other than back are reported as handled. Only a back press with
        // the pop hidden returns false, which lets the host handle it. layoutTodayPop must already
        // be set by createContentView.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }


    private void setupGridClick() {
        // Fills the grid again every time the pop opens. A tapped grid position is used directly
        // as the pager index, so the grid order must match the page order.
        presenter.fillCategoryGrid();
        gridTodayDeploy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                // Hides the floating button as well, matching what opening the pop does.
                relativeFloatBtn.setVisibility(View.GONE); // 取消浮动按钮
            }
        });
    }

    private void onSearchClick() {
        StatAgent.onClickEvent(activity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);
        presenter.openSearch();
    }

    private void onFootClick() {
        StatAgent.onClickEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }


    public static IndexHomeFragment newInstance(String message) {
        Bundle arguments = new Bundle();
        // The message is stored under the "tag" argument key. The no-argument constructor is kept
        // for fragment re-creation.
        arguments.putString("tag", message);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * 切换今日下拉pop，open：open:展开，close:关闭
     */
    private static void toggleTodayPop(boolean open) {
        if (open) {
            // deployAnimation must not be null here. The deploy click handler loads it before
            // calling toggleTodayPop(true), and this line resets the previous arrow animation
            // before it is replaced.
            deployAnimation.reset();
            deployAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployAnimation);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeploy.startAnimation(popAnimation);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            // Opening sets popState to 1 and hides the floating button, so the next deploy click
            // closes the pop.
            popState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // Closing does nothing unless the pop is currently shown, so repeated close calls from
            // back, search or page selection are harmless.
            if (layoutTodayPop.isShown()) {
                deployAnimation.reset();
                deployAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(deployAnimation);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeploy.startAnimation(popAnimation);
                dismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The listener is attached to the grid's dismiss animation. The hint text hides as
                // the animation starts, and the pop layout only becomes GONE when it ends, so the
                // closing grid stays visible while it animates.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // popState returns to 0 at once, before the animation finishes. A quick second tap
                // therefore opens the pop again instead of being ignored.
                popState = 0;
            }
        }
    }


    public IndexHomeFragment() {

    }

    /**
     * 恢复
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        presenter = new TodayClassifyPresenter(this);
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        PageStatUtil.recordPage(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);
        // isPrepared guards onPageEnd so that it pairs with a page start from onVisible and is not
        // sent before the view exists.
        if (isPrepared) {
            StatAgent.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }


    @Override
    public MyGridView getTodayGrid() {
        return gridTodayDeploy;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Bind runs on the view the base class returns, so every @Bind field is set only after the
        // super call.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return v;
    }


    @Override
    public TextView getSearchRecommendView() {
        return tvTitleSearchDesc;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 基础广告浮窗容器（ImageView）
     */
    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getFloatBase() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {
        // 指示container
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new,
                tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Selected and unselected tab text share the same 14 size. The negative 28dp scroll offset
        // shifts the position the strip scrolls to when it follows the selected tab, so with a
        // density of 2 the offset is -56px.
        tabLayout.setTextSizes(14.0f, 14.0f);
        int scrollOffset = -DimenUtil.dp2px(28.0);
        tabLayout.setScrollOffset(scrollOffset);

        // The presenter loads tabs before refreshing the strip and then builds the pages, so the
        // pages can use the loaded tabs. The floating ad and search hint load independently.
        presenter.loadTabs();
        presenter.refreshTabs();
        presenter.loadPages();
        presenter.loadFloatAd();
        presenter.loadSearchInfo();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // 标签栏目
        popState = 0; // 设置pop默认没显示
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTodayPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 箭头展开关闭动画
                deployAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployAnimation);
                // popState picks the action: 0 fills the grid and opens the pop, and 1 closes it.
                // Any other value does nothing.
                if (popState == 0) {
                    setupGridClick();
                    toggleTodayPop(true);
                } else if (popState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        // 设置“上新”文字切换字体颜色
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the pick tab, shown by linear_tab_pick outside the strip, so its label
                // takes the highlight colour only while page 0 is selected.
                if (position == 0) {
                    // 为"上新"
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start, then closes the pop and moves the pager
                // to page 0.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // Assigns rootView, which the base class returns from onCreateView. Each call replaces the
        // static view references with this layout's views.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        // The listeners set in initView and the static methods use these views, so they must be
        // assigned before either runs.
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeploy = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public FragmentManager getChildFragmentMgr() {
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. The static views and the presenter remain set.
        ButterKnife.unbind(this);
        // Resets the stored current tab to "-1" and clears the push flag, so a rebuilt view does
        // not reuse the old selection.
        TabStateHelper.setCurrentTab("-1");
        todayPopShown = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }


    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseBase() {
        return linearFloatClose;
    }


    @Override
    public void onClick(View view) {
        // Both title views use this fragment as their listener in initView, so their ids are the
        // only cases. Any other id is ignored.
        switch (view.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClick();
                break;
            case R.id.linear_title_foot:
                onFootClick();
                break;
        }
    }
}
