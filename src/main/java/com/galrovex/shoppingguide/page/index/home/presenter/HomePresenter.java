/*
 * Drives the home page that extends the shared header. loadIndexData fetches the columns, and
 * showColumns turns them into a page per column and tabs, skipping the rebuild when the column ids
 * are unchanged. It also shows the signed/unread state for the logged-in user, fills the category
 * grid, and jumps to a column by id. pauseTasks and resumeTasks cancel the requests and retry them
 * when the tab is hidden and shown again. columns and pages are parallel lists, kept index for
 * index.
 */
package com.galrovex.shoppingguide.page.index.home.presenter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.common.tab.TabStateHelper;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.galrovex.shoppingguide.page.index.home.HomePickNewFragment;
import com.galrovex.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.galrovex.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.galrovex.shoppingguide.page.index.home.IndexHomeView;
import com.galrovex.shoppingguide.page.index.home.bean.HomeColumnBean;
import com.galrovex.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.galrovex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galrovex.shoppingguide.util.common.LoginUtil;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 首页：栏目（Tab和分页）、签到与消息；热搜词和悬浮广告见 HomeHeaderPresenter
 */
public class HomePresenter extends HomeHeaderPresenter<IndexHomeView> {

    private final List<HomeColumnBean> columns = new ArrayList<>();
    private final List<BaseFragment> pages = new ArrayList<>();
    /**
     * Kept as one field so showColumns can remove it before adding it, leaving exactly one
     * listener after repeated rebuilds. It records the selected column's id with TabStateHelper.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            TabStateHelper.setCurrentTab(columns.get(position).getId());
        }
    };
    /**
     * Set while the column request is in flight; resumeTasks reads it to avoid starting a second
     * request.
     */
    private boolean indexLoading;
    /** 进行中的用户状态请求；标签页显示时不再重复请求 */
    private Disposable userStateRequest;

    public HomePresenter(IndexHomeView view) {
        super(view);
    }

    public void loadIndexData() {
        indexLoading = true;
        disposables.add(ApiClient.api().getHomeColumns(ApiClient.params(activity(), "index/columns"))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    indexLoading = false;
                    view.getErrorReloadBase().setVisibility(View.GONE);
                    showColumns(result.getData());
                    // Sets a static flag on IndexHomeNewFragment only after a successful load.
                    IndexHomeNewFragment.loaded = true;
                }, e -> {
                    indexLoading = false;
                    NetErrorHelper.show(view.getErrorReloadBase(), this::loadIndexData);
                }));
    }

    private void showColumns(List<HomeColumnBean> data) {
        // Identical ids in the same order with an adapter already set keep the existing pages; for
        // example, [a, b, c] to [a, b, c] keeps them, while [a, c, b] rebuilds.
        if (sameColumns(data)) {
            return;
        }
        columns.clear();
        columns.addAll(data);
        pages.clear();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < columns.size(); i++) {
            HomeColumnBean column = columns.get(i);
            titles.add(column.getName());
            if (column.getType() == HomeColumnBean.TYPE_CATEGORY) {
                // The column's index i is passed to each page, matching its pager position.
                pages.add(HomeCategoryNewFragment.newInstance(column.getName(), column.getCid(), i, FROM_STAT));
            } else if (column.getType() == HomeColumnBean.TYPE_WEB) {
                pages.add(HomeWebColumnFragment.newInstance(column.getName(), column.getUrl(), i));
            } else {
                pages.add(HomePickNewFragment.newInstance(column.getName(), column.getId(), i, FROM_STAT));
            }
        }
        ViewPager viewPager = view.getViewPager();
        viewPager.setAdapter(new FragmentListPagerAdapter(view.getFragment().getChildFragmentManager(), pages, titles));
        // Removing first keeps the listener from being added twice when the columns are rebuilt.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        view.getTabLayout().setViewPager(viewPager);
        // Skipped for an empty list, where get would throw. Otherwise it records the id of the
        // page the pager is on, because no page-selected event is guaranteed for it.
        if (!columns.isEmpty()) {
            TabStateHelper.setCurrentTab(columns.get(viewPager.getCurrentItem()).getId());
        }
    }

    /**
     * 刷新时栏目没有变化，就保留现有的页面
     */
    private boolean sameColumns(List<HomeColumnBean> data) {
        // A missing adapter means no pages are attached, so matching ids still force a rebuild.
        if (data.size() != columns.size() || view.getViewPager().getAdapter() == null) {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            // Only ids are compared, so a column whose name, type or url changed under the same id
            // keeps its old page.
            if (!data.get(i).getId().equals(columns.get(i).getId())) {
                return false;
            }
        }
        return true;
    }

    public void loadSignInfo() {
        refreshUserState();
    }

    /**
     * 签到入口和消息红点按本地登录用户显示；未登录显示未签到
     */
    public void refreshUserState() {
        // A logged-out user gets the not-signed state and no dot, without any request.
        if (!LoginUtil.isLogin(activity())) {
            showUserState(false, 0);
            return;
        }
        // A request still in flight blocks a new one. Once it finishes or pauseTasks disposes it,
        // a new one can start.
        if (userStateRequest != null && !userStateRequest.isDisposed()) {
            return;
        }
        disposables.add(userStateRequest = ApiClient.api().getUserState(ApiClient.params(activity(), "user/state",
                "user_id", LoginUtil.getUserId(activity())))
                .compose(ApiClient.schedulers())
                .subscribe(result -> showUserState(result.getData().isSigned(), result.getData().getUnread()),
                        e -> showUserState(false, 0)));
    }

    private void showUserState(boolean signed, int unread) {
        view.getSignedBase().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignedBase().setVisibility(signed ? View.GONE : View.VISIBLE);
        // The dot shows only for an unread count above zero.
        view.getMsgPointView().setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public void loadCategoryGrid() {
        // Built from the loaded columns, so the grid is empty until loadIndexData succeeds.
        List<String> names = new ArrayList<>();
        for (HomeColumnBean column : columns) {
            names.add(column.getName());
        }
        showNames(view.getCategoryGrid(), names);
    }

    /**
     * 弹出网格中显示栏目名称
     */
    static void showNames(GridView grid, List<String> names) {
        grid.setAdapter(new ArrayAdapter<>(grid.getContext(), R.layout.item_home_category_grid,
                R.id.tv_item_category_name, names));
    }

    /**
     * 推送打开指定id的栏目
     */
    public void openUrl(String id) {
        // Matches the id by equals in order; an unknown id leaves the pager where it is.
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getId().equals(id)) {
                view.getViewPager().setCurrentItem(i, false);
                return;
            }
        }
    }

    /**
     * The index must be within the current pages, or get throws IndexOutOfBoundsException.
     */
    public BaseFragment getPageFragment(int index) {
        return pages.get(index);
    }

    /**
     * Tab重新显示：栏目没有加载成功（或被暂停打断）时重新加载
     */
    public void resumeTasks() {
        // Retries only when no columns are held and no request is running, so resuming after a
        // successful load does nothing.
        if (columns.isEmpty() && !indexLoading) {
            loadIndexData();
        }
    }

    /**
     * Tab隐藏：停止进行中的请求
     */
    public void pauseTasks() {
        // Clearing disposes every pending request in the set, including the header requests and
        // the user state request. indexLoading is reset so resumeTasks can retry the columns.
        disposables.clear();
        indexLoading = false;
    }
}
