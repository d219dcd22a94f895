/*
 * Runs the pick column's waterfall list. loadData creates the adapter, float helper and
 * GoodsPageLoader the first time, or again whenever the RecyclerView comes back without an
 * adapter, then reloads. The loader reports back through onPageLoaded and onPageFailed, which
 * update the float count, stop the swipe spinner and show a retry. handleJump opens a pushed goods
 * id. onPositionChanged re-shows the float view, and release frees the loader.
 */
package com.galrovex.shoppingguide.page.index.home.presenter;

import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app1831.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galrovex.shoppingguide.model.PageBean;
import com.galrovex.shoppingguide.model.IntentGoodsDetailBean;
import com.galrovex.shoppingguide.network.GoodsPageLoader;
import com.galrovex.shoppingguide.page.index.home.HomePickView;
import com.galrovex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.galrovex.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;
import com.galrovex.shoppingguide.util.recycler.ListFloatHelper;

/**
 * 首页精选：瀑布流商品，滑到底加载下一页
 */
public class HomePickPresenter implements GoodsPageLoader.Listener<NormGoodsBean> {

    public static String pushJumpValue = "";

    private final HomePickView view;
    private ListFloatHelper floatHelper;
    private GoodsPageLoader loader;

    public HomePickPresenter(HomePickView view) {
        this.view = view;
    }

    public void loadData() {
        // 第一次加载，或离开栏目后页面视图重建、列表是新的
        if (view.getRecyclerView().getAdapter() == null) {
            GoodsListAdapter adapter = new GoodsListAdapter(view.getHostActivity(), true);
            view.getRecyclerView().setAdapter(adapter);
            floatHelper = new ListFloatHelper(view.getRecyclerView(), view.getFloatBtn(), view.getFloatNumBase(),
                    view.getFloatNumCurrent(), view.getFloatNumTotal(), view.getFloatToTopBase());
            loader = new GoodsPageLoader(view.getHostActivity(), view.getRecyclerView(), adapter, this);
        }
        // Runs on every call, so calling loadData on a list that already has an adapter keeps the
        // adapter but reloads its data.
        loader.refresh();
    }

    @Override
    public void onPageLoaded(boolean firstPage, PageBean<NormGoodsBean> page) {
        // floatHelper is set in loadData before the loader exists, so it is non-null whenever this
        // callback runs.
        floatHelper.setTotal(page.getTotal());
        view.getSwipeLayout().setRefreshing(false);
    }

    @Override
    public void onPageFailed(boolean firstPage, Throwable e) {
        view.getSwipeLayout().setRefreshing(false);
        if (firstPage) {
            // The error layout is found by id in the swipe layout's parent. Its retry calls
            // loadData, which reuses the existing adapter and only refreshes.
            View errorLayout = ((View) view.getSwipeLayout().getParent()).findViewById(R.id.linear_net_error_reload);
            NetErrorHelper.show(errorLayout, this::loadData);
        }
    }

    /**
     * 推送的值是商品id，打开该商品
     */
    public void handleJump(String jumpValue) {
        // A null or empty value opens nothing.
        if (!TextUtils.isEmpty(jumpValue)) {
            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
            bean.setId(jumpValue);
            GoodsDetailNavigator.openGoodsDetail(view.getHostActivity(), bean);
        }
    }

    /**
     * 页面显示时调用：网页栏目隐藏的悬浮广告重新显示（广告没加载或被关闭时，其内容仍是隐藏的）
     */
    public void onPositionChanged(int position) {
        // Unlike the category presenter, there is no null check here, so the view must always
        // supply the drag float view.
        view.getDragFloatView().setVisibility(View.VISIBLE);
        if (floatHelper != null) {
            floatHelper.setPosition(position);
        }
    }

    /**
     * loader stays null if loadData never ran, hence the check.
     */
    public void release() {
        if (loader != null) {
            loader.release();
        }
    }
}
