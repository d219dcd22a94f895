/*
 * Shows a single web page, whose URL comes from the fragment arguments, in an ExtendedWebView
 * inside a pull-to-refresh layout. HomeWebColumnPresenter does the loading and drives the loading
 * and error panels through the HomeWebColumnView getters. initView reads the URL, wires refresh,
 * initialises the presenter, marks the fragment prepared and calls lazyLoad. lazyLoad loads the
 * page at most once per view lifetime, guarded by isLoaded. onDestroyView resets isLoaded so a
 * recreated view loads again, while pull-to-refresh always reloads.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.index.home.presenter.HomeWebColumnPresenter;
import com.galrovex.shoppingguide.page.index.home.presenter.IHomeWebColumnPresenter;
import com.galrovex.shoppingguide.page.index.home.view.ExtendedWebView;
import com.galrovex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galrovex.shoppingguide.util.net.NetSettingHelper;

public class HomeWebColumnFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        HomeWebColumnView {
    /**
     * Stays null if reading the arguments fails in initView.
     */
    String pageUrl;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * True once lazyLoad has started a page load; reset in onDestroyView.
     */
    private boolean isLoaded = false;
    private IHomeWebColumnPresenter presenter;

    /**
     * The "" + concatenation turns a null argument into the text "null", so a null pageUrl reaches
     * getUrl as "null", not as null.
     */
    public static HomeWebColumnFragment newInstance(
            String pageName,
            String pageUrl,
            int pageIndex

    ) {
        Bundle args = new Bundle();
        args.putString("page_name", "" + pageName);
        args.putString("PAGE_STR_PARAM1", "" + pageUrl);
        args.putInt("page_index", pageIndex);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {

    }

    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // Hides the parent's floating views while this page is shown. Any exception, such as a
            // null static view, is swallowed so loading still proceeds.
            try {
                IndexHomeNewFragment.getDragFloatView().setVisibility(View.GONE);
                IndexHomeNewFragment.getFloatBtn().setVisibility(View.GONE);
            } catch (Exception e) {
            }
            // Without this guard every visibility change would reload the page; pull-to-refresh
            // covers manual reloads.
            if (!isLoaded) {
                presenter.loadPage();
                isLoaded = true;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    @Override
    protected void initView() {
        // If there are no arguments the exception is swallowed and pageUrl stays null.
        try {
            pageUrl = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {

        }

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // presenter.init runs before lazyLoad, so the presenter is initialised before the first
        // loadPage. initPresenter must already have created it.
        presenter.init();
        // INVISIBLE hides the back control but keeps its space in the layout.
        linear_left_back.setVisibility(View.INVISIBLE);
        // isPrepared must be set before lazyLoad, or the first load is skipped until a later call.
        isPrepared = true;
        lazyLoad();
        initNetErrorListener();
    }

    @Override
    public void initPresenter() {
        presenter = new HomeWebColumnPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getUrl() {
        return pageUrl;
    }

    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorView() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * Reloads without checking or changing isLoaded.
     */
    @Override
    public void onRefresh() {
        presenter.loadPage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset before unbinding so the next view created for this fragment loads its page again.
        isLoaded = false;
        ButterKnife.unbind(this);
    }
}
