/*
 * Parent fragment of the rush-buy screen: it inflates a coordinator and app-bar layout holding a
 * view pager and floating buttons, and gives its views to IndexDdqPresenterImpl through the
 * IndexDdqView getters. Loading is lazy: initView marks the fragment prepared, and lazyLoad asks
 * the presenter for data only while the fragment is visible and the pager has no adapter. The
 * floating-button views, the coordinator, the app bar and the app bar's latest vertical offset are
 * kept in static fields so IndexDdqNewListFragment can reach them. These are set in
 * createContentView and cleared in onDestroyView.
 */
package com.galrovex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.galrovex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.galrovex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galrovex.shoppingguide.ui.widget.HackyViewPager;
import com.galrovex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.galrovex.shoppingguide.util.common.LogUtil;
import com.galrovex.shoppingguide.util.router.ActivityRouter;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * Static so the list fragment can read them through the static getters; a later instance's
     * createContentView overwrites whatever an earlier one stored.
     */
    private static RelativeLayout floatBtnRelative;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private IndexDdqPresenter presenter;
    /**
     * Latest app-bar offset, written by the listener in initView: 0 when the bar is fully expanded
     * and negative as it collapses. The list fragment reads it to decide whether a downward drag
     * should expand the bar first.
     */
    public static int verticalOffset = 0;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnRelative() {
        return floatBtnRelative;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * The tag is stored in the arguments under the key "tag".
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle newBundle = new Bundle();
        newBundle.putString("tag", tag);
        IndexDdqNewFragment newFragment = new IndexDdqNewFragment();
        newFragment.setArguments(newBundle);
        return newFragment;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views not bound by ButterKnife are looked up here and stored statically; initView
        // dereferences appBarLayout, so it depends on this having run first.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        floatBtnRelative = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initView() {
        // The listener's parameter shadows the static field, hence the class-qualified assignment
        // that mirrors each offset change.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexDdqNewFragment.verticalOffset = verticalOffset;
            }
        });
        // The fragment is marked prepared before lazyLoad, so a fragment that is already visible
        // loads now; otherwise loading waits for a later lazyLoad call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // do no thing.
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        ActivityRouter.route(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Both the visibility flag and isPrepared are required, and loadData runs only while the
        // pager has no adapter, so repeated visibility changes after that do not reload. Any
        // exception is logged and swallowed.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    if (viewpager != null) {
                        presenter.loadData();
                    }
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Returns false only for KEYCODE_BACK; the event argument is never consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound, and the static view fields are
        // then nulled so they stop referencing this destroyed view tree; the list fragment's
        // getters return null from here on.
        presenter.release();
        ButterKnife.unbind(this);
        floatBtnRelative = null;
        floatBtnNumLayout = null;
        floatBtnToTopLayout = null;
        floatBtnNumCurrent = null;
        floatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        // Hands the presenter this fragment's child fragment manager rather than the host
        // activity's.
        return getChildFragmentManager();
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecyclerIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

}
