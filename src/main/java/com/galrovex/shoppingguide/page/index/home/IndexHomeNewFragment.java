/*
 * Drives the home tab. It builds the page from its layout and hands its views to a HomePresenter,
 * which loads index data, search hints, sign-in info, the floating ad and the category grid. It
 * also reacts to clicks, page changes, visibility changes and incoming intents. Most views and the
 * presenter live in static fields, so the static methods refreshIndex, handleBackKey and
 * setCategoryPopOpen can reach the current views, and so can other classes through the static
 * getters. The category pop-up over the pager changes visibility only inside setCategoryPopOpen,
 * which keeps its icon, overlay layer, float views and categoryPopState in step. Views arrive two
 * ways: @Bind fields filled by ButterKnife in onCreateView, and static fields filled by
 * findViewById in createContentView.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.common.tab.TabStateHelper;
import com.galrovex.shoppingguide.page.index.home.presenter.HomePresenter;
import com.galrovex.shoppingguide.page.personal.login.UserLoginActivity;
import com.galrovex.shoppingguide.page.personal.msg.MessageActivity;
import com.galrovex.shoppingguide.page.point.SignInActivity;
import com.galrovex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galrovex.shoppingguide.ui.widget.HackyViewPager;
import com.galrovex.shoppingguide.ui.widget.MyGridView;
import com.galrovex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galrovex.shoppingguide.util.common.DimenUtil;
import com.galrovex.shoppingguide.util.common.LogUtil;
import com.galrovex.shoppingguide.util.common.LoginUtil;
import com.galrovex.shoppingguide.util.router.ActivityRouter;
import com.galrovex.shoppingguide.util.event.stat.builder.StatEventBuilder;
import com.galrovex.shoppingguide.util.event.stat.builder.StatKeyBuilder;
import com.galrovex.shoppingguide.util.net.NetSettingHelper;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.imageview.SuperDraweeView;

public class IndexHomeNewFragment extends BaseChildFragment implements IndexHomeView, View.OnClickListener {

    /**
     * Passes tag through the arguments bundle under the key "tag", so it survives fragment
     * recreation, unlike a constructor argument.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives true from onVisible and false from onInvisible; both callers check for null first,
     * so a listener is optional.
     */
    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Bind(R.id.linear_index_home_search_base) LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend) TextView tv_index_home_search_recommend;

    @Bind(R.id.relative_index_home_sign_base) RelativeLayout relative_index_home_sign_base;

    @Bind(R.id.linear_index_home_not_sign_base) LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic) ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind) TextView tv_index_home_not_sign_remind;

    @Bind(R.id.linear_index_home_sign_base) LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic) GifView gf_index_home_sign_pic;

    @Bind(R.id.v_p_holder) View v_p_holder;
    @Bind(R.id.linear_index_home_msg_base) LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point) View v_index_home_msg_point;
    @Bind(R.id.index_home_strategy_base) LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn) LinearLayout linear_index_home_strategy_btn;

    @Bind(R.id.frame_index_home_tab_base) FrameLayout frame_index_home_tab_base;
    /**
     * Found inside the tab strip that initView inflates into frame_index_home_tab_base, so it is
     * null until initView has run.
     */
    private CustomTabLayout tabLayout;
    /**
     * The four pick-fixation bars are static and set in createContentView; bars 3 and 4 are shown
     * and faded together with norBackground1 and norBackground2 respectively.
     */
    public static LinearLayout pickFixationBase4;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase1;

    @Bind(R.id.tv_index_home_pick_fixation1) TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2) TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation) TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base) LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open) LinearLayout linear_index_home_category_pick_open;

    //静态常量和变量
    public static boolean loaded = false;
    /**
     * Values for categoryPopState. The open-button handler decides by these, while handleBackKey
     * decides by whether categoryPopBase is actually shown.
     */
    private static final int POP_STATE_CLOSED = 0;
    private static final int POP_STATE_OPENED = 1;
    /**
     * Mirrors the last argument passed to setCategoryPopOpen, even when a close request finds the
     * pop-up already hidden and changes nothing else.
     */
    public static boolean categoryPopOpen = false;

    private IndexHomeNewFragment.OnVisibilityChangeListener visibilityListener;
    private static Animation categoryAnimation;
    public static HackyViewPager viewPager;
    public static LinearLayout floatBase;
    /**
     * Static and replaced in initPresenter, so refreshIndex and every presenter call in this class
     * reach the most recently created presenter.
     */
    public static HomePresenter presenter;
    private static ImageView categoryPickPic;
    private static LinearLayout categoryPopBase;
    private static View categoryPopClose;
    private static MyGridView categoryGrid;
    private static LinearLayout categoryPickRemind;
    /**
     * Holds POP_STATE_CLOSED or POP_STATE_OPENED. It is set to CLOSED only when a close actually
     * runs or initView resets it.
     */
    private static int categoryPopState;
    /**
     * Package-private so other classes in this package can read it. It is hidden while the
     * category pop-up is open and shown again when it closes.
     */
    static LinearLayout dragFloatView;
    @Bind(R.id.image_float_index_ad) SuperDraweeView imageFloatContent;
    @Bind(R.id.linear_float_close) LinearLayout linearFloatClose;
    private static RelativeLayout floatBtn;
    private static LinearLayout floatToTopBase;
    private static LinearLayout floatNumBase;
    private static TextView floatNumCurrent, floatNumTotal;
    private static View snapTopLine, snapBottomLine;
    public static View norBackground, norBackground1, norBackground2;
    public static View bannerBackground;

    @Bind(R.id.linear_net_error_reload) LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting) TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload) Button btnErrorReload;

    /**
     * These static accessors let other code reach the views of the most recently built page
     * without holding the fragment; each returns null before createContentView first runs.
     */
    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNorBackground() {
        return norBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    private LinearLayout topBase;

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatView;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatNumBase() {
        return floatNumBase;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopBase() {
        return floatToTopBase;
    }

    private static LinearLayout strategyBase;

    /**
     * Reloads the index through the static presenter, so it needs no fragment reference but does
     * need initPresenter to have run at least once.
     */
    public static void refreshIndex() {
        presenter.loadIndexData();
    }

    // Keys other than back are reported as handled.
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = true;
        // For back, it returns true after closing a visible category pop-up, or false so the
        // caller handles back itself; for example, back with the pop-up hidden returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isShown also requires every ancestor to be visible, so the pop-up counts as open
            // only while the whole page is on screen.
            if (categoryPopBase.isShown()) {
                setCategoryPopOpen(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Opening always runs the show path. Closing animates and sets POP_STATE_CLOSED only if the
     * pop-up is currently shown, so closing an already hidden pop-up just resets the icon.
     * Animations are loaded with the base-class activity field, which is reached from this static
     * method, so that field must be set before the first call.
     */
    private static void setCategoryPopOpen(boolean categoryPopOpen) {
        IndexHomeNewFragment.categoryPopOpen = categoryPopOpen;
        if (categoryPopOpen) {
            setNorBackground2Alpha(1.0f);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            // A fresh animation is loaded on each open or close and kept in categoryAnimation, so
            // the dismiss listener below attaches only to that new instance.
            categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = POP_STATE_OPENED;
            // The float button and drag view are hidden so they do not sit above the pop-up; on
            // close, only dragFloatView is made visible again.
            floatBtn.setVisibility(View.INVISIBLE);
            dragFloatView.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if(categoryPopBase.isShown()){
                setNorBackground2Alpha(0.0f);
                dragFloatView.setVisibility(View.VISIBLE);
                categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);

                // The listener is set after startAnimation but still receives onAnimationStart,
                // because a view animation starts on the next drawn frame rather than inside
                // startAnimation.
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The pop base stays visible until the dismiss animation ends, so the grid
                        // is seen sliding out before the base leaves the layout.
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Set at once rather than when the animation ends, so a tap on the open button
                // during the dismiss animation already counts as closed.
                categoryPopState = POP_STATE_CLOSED;
            }
        }
    }

    /**
     * Alpha 1.0 shows norBackground1 and pickFixationBase3, and 0.0 removes both from the layout
     * with GONE. Any other value, such as 0.5, only changes transparency and keeps the current
     * visibility. Any exception, such as one from a view not yet found, is caught and dropped, so
     * nothing after the failing step runs.
     */
    private static void setNorBackground1Alpha(float alpha) {
        try{
            if(alpha == 1.0f){
                norBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            }else if(alpha == 0.0f){
                norBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            norBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        }catch (Exception e){}
    }
    /**
     * Same rules as setNorBackground1Alpha, applied to norBackground2 and pickFixationBase4. The
     * category pop-up uses this layer, with 1.0 on open and 0.0 on close.
     */
    private static void setNorBackground2Alpha(float alpha) {
        try{
            if(alpha == 1.0f){
                norBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            }else if(alpha == 0.0f){
                norBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            norBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        }catch (Exception e){}
    }
    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a base-class field, and every lookup below searches this inflated tree.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = (LinearLayout) rootView.findViewById(R.id.index_home_new_top_base);
        // Top padding equal to the status bar height keeps the top bar content below the status
        // bar; a 72 px status bar, for example, gives 72 px of padding.
        int statusBarHeight = DimenUtil.getStatusBarHeight();
        topBase.setPadding(0, statusBarHeight, 0, 0);
        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        norBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        norBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        norBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both overlay layers start hidden (alpha 0 sets GONE), so the first page shows without
        // them; onPageSelected and the pop-up turn them on later.
        setNorBackground1Alpha(0.0f);
        setNorBackground2Alpha(0.0f);
        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        // These static fields are reassigned each time the content view is created, so they always
        // point into the newest view tree.
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        categoryPickRemind = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);

        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatView = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    protected void initView() {
        // Inflates the tab strip with attachToRoot false and then adds it explicitly, so the
        // findViewById on the frame below finds the CustomTabLayout inside it.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int tabID = R.layout.layout_index_home_indicator_tab;
        frame_index_home_tab_base.addView(inflater.inflate(tabID, frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTextSizes(14.0f, 14.0f);
        int indicatorMarginDp = 28;
        // 28 dp is converted to pixels and negated to give the tab scroll offset; at a density of
        // 2, for example, this is -56 px.
        int indicatorMarginPx = -DimenUtil.dp2px(indicatorMarginDp);
        tabLayout.setScrollOffset(indicatorMarginPx);

        // Starts four loads through the presenter, which must already exist from initPresenter.
        // The presenter then fills views through the IndexHomeView getters at the end of this
        // class.
        presenter.loadIndexData();
        presenter.loadSearchInfo();
        presenter.loadSignInfo();
        presenter.loadFloatAd();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);
        // Resets the icon and state to closed on each view setup, because categoryPopState is
        // static and could still hold OPENED from an earlier view.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryPopState = POP_STATE_CLOSED;
        // A tap on the close area or on the pop-up base closes the pop-up; if it is already
        // hidden, setCategoryPopOpen only resets the icon.
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IndexHomeNewFragment.setCategoryPopOpen(false);
            }
        });
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IndexHomeNewFragment.setCategoryPopOpen(false);
            }
        });

        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides by categoryPopState rather than visibility: CLOSED loads the grid and
                // opens it, and OPENED closes it and makes the pager unfocusable.
                if (categoryPopState == POP_STATE_CLOSED) {
                    setupCategoryGrid();
                    setCategoryPopOpen(true);
                } else if (categoryPopState == POP_STATE_OPENED) {
                    setCategoryPopOpen(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 uses the color_white text colour and hides overlay layer 1. Any other
                // page, for example page 3, switches to color_white_70 and shows the layer at
                // alpha 1.
                if(position == 0){
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setNorBackground1Alpha(0.0f);
                } else{
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setNorBackground1Alpha(1.0f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the tab strip scroll to its start and moves the pager to page 0 with
                // animation; scrollToPage closes the pop-up first.
                tabLayout.scrollTo(0,0);
                scrollToPage(0);
            }
        });

        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
        setupNetErrorClick();
    }

    public void setupNetErrorClick() {
        // Only the go-to-settings text gets a listener here, and NetSettingHelper opens the
        // network settings from the host activity.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        ActivityRouter.route(getContext(), "");
        // The presenter calls are wrapped, so an exception is dropped and the listener is still
        // told; if refreshUserState throws, resumeTasks is skipped.
        try {
            presenter.refreshUserState();
            presenter.resumeTasks();
        } catch (Exception e) {
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The listener hears about hiding before tasks pause, and any failure in pauseTasks is
        // dropped.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.pauseTasks();
        } catch (Exception e) {
        }
        // isPrepared comes from the base class, so the debug line is written only once the view
        // has been prepared.
        if (isPrepared) {
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills every @Bind field from this view through the ViewBinder, so they are
        // usable from here until onDestroyView.
        ButterKnife.bind(this, mView);
        floatBase = (LinearLayout) mView.findViewById(R.id.linear_float_base);
        // Reuses the existing layout params when present, otherwise WRAP_CONTENT in both
        // directions. Params that already support margins get only their right margin set to 10 dp
        // and keep their other margins; plain params are wrapped in new MarginLayoutParams with
        // margins 0, 0, 10 dp, 0.
        ViewGroup.LayoutParams oldLayoutParams = floatBase.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = oldLayoutParams == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : oldLayoutParams;
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.rightMargin = DimenUtil.dp2px(10.0);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0, 0, DimenUtil.dp2px(10.0), 0);
        }
        floatBase.setLayoutParams(marginLayoutParams);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls only the @Bind fields; the static view fields keep their values until
        // createContentView runs again.
        ButterKnife.unbind(this);
        // Resets the shared tab state to "-1" and the static loaded flag to false.
        TabStateHelper.setCurrentTab("-1");
        loaded = false;
    }

    @Override
    public void initPresenter() {
        // Each call replaces the static presenter, so static helpers and all other code here then
        // use the presenter built for this fragment.
        presenter = new HomePresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Both the INTENT_FROM_TYPE extra and the intentBean extra must be present, or the intent
        // is ignored. Type 6 closes the pop-up and opens the bean's url through the presenter.
        // Type 13 jumps to page 0 without animation and forwards the same intent to the
        // presenter's page-0 fragment. Other types do nothing.
        if (intent_from_type != null && intentDataBean != null) {
            int type = intentDataBean.getType();
            switch (type) {
                case 6:
                    String id = intentDataBean.getUrl();
                    setCategoryPopOpen(false);
                    presenter.openUrl(id);
                    break;
                case 13:
                    // The page changes before the intent is forwarded, so the page-0 fragment
                    // receives it while it is the current page.
                    viewPager.setCurrentItem(0, false);
                    presenter.getPageFragment(0).onNewIntent(intent);
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void lazyLoad() {

    }

    private void scrollToPage(int position) {
        // Closes the pop-up before the smooth page change, so choosing a category both hides the
        // grid and shows its page.
        setCategoryPopOpen(false);
        viewPager.setCurrentItem(position, true);
    }

    private void setupCategoryGrid() {
        // Runs on every open, reloading the grid and replacing its item listener. Grid position n
        // moves the pager to page n, so the third item selects page 2, and the float button stays
        // hidden.
        presenter.loadCategoryGrid();

        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                scrollToPage(position);
                floatBtn.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches, by view id, the three click targets registered in initView; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            case R.id.linear_index_home_msg_base:
                onMsgClick();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the pop-up before the presenter opens search, so it is not left open behind the
     * search screen.
     */
    private void onSearchClick() {
        setCategoryPopOpen(false);
        presenter.openSearch();
    }

    /**
     * Closes the pop-up and records a click stat event. When logged in, it opens messages and
     * passes the built route in an IntentDataBean under "intentBean"; otherwise it opens the login
     * screen.
     */
    private void onMsgClick() {
        setCategoryPopOpen(false);
        StatEventBuilder builder = new StatEventBuilder();
        builder.setEventType("click");
        builder.setEventName("");
        builder.setEventPosition("");
        builder.setEventStyle("normal");
        StatKeyBuilder.onEvent(getActivity().getApplicationContext(), builder.getEventType(), builder.getEventName(), builder.getEventPosition(),
                builder.getEventStyle(), builder.getEventExtra());

        String pushRoute = StatKeyBuilder.buildRoute(false, builder.getEventPosition(), builder.getEventName());
        if (LoginUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(pushRoute);
            Bundle args = new Bundle();
            args.putSerializable("intentBean", intentDataBean);
            intent.putExtras(args);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Logs the same event as onMsgClick, but the built route is discarded and SignInActivity
     * starts without extras; users who are not logged in go to login.
     */
    private void onSignClick() {
        setCategoryPopOpen(false);
        StatEventBuilder builder = new StatEventBuilder();
        builder.setEventType("click");
        builder.setEventName("");
        builder.setEventPosition("");
        builder.setEventStyle("normal");
        StatKeyBuilder.onEvent(getActivity().getApplicationContext(), builder.getEventType(), builder.getEventName(), builder.getEventPosition(),
                builder.getEventStyle(), builder.getEventExtra());

        StatKeyBuilder.buildRoute(false, builder.getEventPosition(), builder.getEventName());
        if (LoginUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }
    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignEntryBase() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignedBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignedBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyContainer() {
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    /**
     * activity is the base-class field that the click handlers also use to start activities.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadBase() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatBase() {
        return floatBase;
    }

    @Override
    public LinearLayout getFloatCloseBase() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatImage() {
        return imageFloatContent;
    }


}
