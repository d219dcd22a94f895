/*
 * Runs the favorites page for the logged-in user. request fetches the whole list with its total
 * and invalid counts, and showList copies it into the adapter, filtered to expired items while the
 * invalid checkbox is checked. Manage mode shows the select-all box and the delete bar and lets
 * rows be checked. Deleting sends the checked ids, then leaves manage mode and reloads. One
 * CompositeDisposable holds both the list calls and the delete calls.
 */
package com.galrovex.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.common.LoadType;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.favorite.CollectView;
import com.galrovex.shoppingguide.page.favorite.adapter.CollectListAdapter;
import com.galrovex.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.galrovex.shoppingguide.page.favorite.bean.CollectListBean;
import com.galrovex.shoppingguide.page.personal.login.UserLoginActivity;
import com.galrovex.shoppingguide.util.common.LoginUtil;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;
import com.galrovex.shoppingguide.util.recycler.ListFloatHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 收藏：登录用户的收藏列表、全部与失效数、只看失效、管理模式下全选与删除
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CollectListAdapter adapter;
    private ListFloatHelper floatHelper;
    /**
     * Last list response; it stays null until the first successful load, which is why showList
     * checks it.
     */
    private CollectListBean collect;
    private boolean manageMode;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new CollectListAdapter(view.getHostActivity());
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerView().setAdapter(adapter);
        // The floating button is looked up inside the swipe layout's parent, so it must sit in
        // that same container.
        View listBase = (View) view.getSwipeLayout().getParent();
        View floatBtn = listBase.findViewById(R.id.relative_float_btn);
        floatHelper = new ListFloatHelper(view.getRecyclerView(), floatBtn, floatBtn.findViewById(R.id.linear_float_btn_num),
                (TextView) floatBtn.findViewById(R.id.tv_float_btn_num_current),
                (TextView) floatBtn.findViewById(R.id.tv_float_btn_num_total),
                floatBtn.findViewById(R.id.linear_float_btn_to_top));
        view.getCollectManageLayout().setOnClickListener(v -> setManageMode(!manageMode));
        view.getInvalidCheckBox().setOnCheckedChangeListener((button, checked) -> showList());
        view.getAllCheckBox().setOnCheckedChangeListener((button, checked) -> adapter.setAllChecked(checked));
        view.getDeleteLayout().setOnClickListener(v -> deleteChecked());
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(v -> view.getHostActivity()
                .startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class)));
        // Runs last because setManageMode calls the adapter created above. It also sets the label
        // and hides the widgets used only in manage mode.
        setManageMode(false);
    }

    private void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        view.getCollectManageText().setText(manageMode ? "完成" : "管理");
        view.getAllCbxLayout().setVisibility(manageMode ? View.VISIBLE : View.GONE);
        view.getDeleteLayout().setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // Unchecking select-all fires its listener only when the box was checked, which clears the
        // adapter's checks. adapter.setManageMode then clears them in any case.
        view.getAllCheckBox().setChecked(false);
        adapter.setManageMode(manageMode);
    }

    @Override
    public void request(int loadType) {
        boolean login = LoginUtil.isLogin(view.getHostActivity());
        // When logged out, the login prompt replaces the list, any running pull-to-refresh is
        // stopped, and no request is made.
        view.getNotLoginLayout().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getSwipeLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        if (!login) {
            view.getSwipeLayout().setRefreshing(false);
            return;
        }
        // Only LoadType.LOAD shows the loading layout; other load types rely on the swipe spinner.
        if (loadType == LoadType.LOAD) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Clearing disposes every call still pending in the set, so an older list response cannot
        // arrive after a newer request.
        disposables.clear();
        disposables.add(ApiClient.api().getFavorites(ApiClient.params(view.getHostActivity(), "favorite/list",
                "user_id", LoginUtil.getUserId(view.getHostActivity())))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                    collect = result.getData();
                    view.getAllNumText().setText(String.valueOf(collect.getTotal()));
                    view.getInvalidNumText().setText(String.valueOf(collect.getInvalid()));
                    showList();
                }, e -> {
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                    // Retry always reloads as a first load, which shows the loading layout again.
                    NetErrorHelper.show(view.getErrorReloadLayout(), () -> request(LoadType.LOAD));
                }));
    }

    /**
     * 勾选“失效”时只列出失效的收藏
     */
    private void showList() {
        if (collect == null) {
            return;
        }
        List<CollectGoodsBean> shown = new ArrayList<>();
        for (CollectGoodsBean goods : collect.getList()) {
            // For example, with three favorites of which one is expired, an unchecked box shows
            // all three and a checked box shows the one. The count texts keep the server's numbers
            // either way.
            if (!view.getInvalidCheckBox().isChecked() || goods.isExpired()) {
                shown.add(goods);
            }
        }
        adapter.setNewData(shown);
        // setNewData drops all checks, so select-all is unchecked to match.
        view.getAllCheckBox().setChecked(false);
        floatHelper.setTotal(shown.size());
    }

    private void deleteChecked() {
        if (adapter.getCheckedIds().isEmpty()) {
            return;
        }
        // Ids are joined in the order they were checked, so checking 12 then 7 sends 12,7.
        disposables.add(ApiClient.api().deleteFavorites(ApiClient.params(view.getHostActivity(), "favorite/delete",
                "user_id", LoginUtil.getUserId(view.getHostActivity()), "ids", TextUtils.join(",", adapter.getCheckedIds())))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    // Leaving manage mode clears the checks before the refreshed list arrives.
                    setManageMode(false);
                    request(LoadType.REFRESH);
                }, e -> NetErrorHelper.show(view.getErrorReloadLayout(), () -> request(LoadType.LOAD))));
    }
}
