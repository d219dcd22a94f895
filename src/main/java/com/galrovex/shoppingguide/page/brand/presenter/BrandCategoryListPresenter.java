package com.galrovex.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.brand.IBrandCategoryListView;
import com.galrovex.shoppingguide.page.brand.adapter.BrandListAdapter;
import com.galrovex.shoppingguide.page.brand.bean.BrandBean;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;

/**
 * 一个品牌分类的品牌列表，滑到底加载下一页
 */
public class BrandCategoryListPresenter implements IBrandCategoryListPresenter {

    private static final int PAGE_SIZE = 5;

    private final IBrandCategoryListView view;
    private BrandListAdapter adapter;
    private int page;
    private int loadedCount;
    private int total;
    private boolean loading;

    public BrandCategoryListPresenter(IBrandCategoryListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getHostActivity());
        adapter = new BrandListAdapter(view.getHostActivity());
        view.getRecyclerList().setLayoutManager(layoutManager);
        view.getRecyclerList().setAdapter(adapter);
        view.getRecyclerList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !loading && loadedCount < total
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    load(page + 1);
                }
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        load(1);
    }

    private void load(final int pageToLoad) {
        loading = true;
        ApiClient.api().getBrands(ApiClient.params(view.getHostActivity(), "brand/list",
                "category_id", String.valueOf(view.getPageId()), "page", String.valueOf(pageToLoad),
                "page_size", String.valueOf(PAGE_SIZE)))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    loading = false;
                    view.getSwipeLayout().setRefreshing(false);
                    BrandBean.Page brands = result.getData();
                    page = pageToLoad;
                    total = brands.getTotal();
                    if (pageToLoad == 1) {
                        adapter.setNewData(brands.getList());
                        loadedCount = 0;
                    } else {
                        adapter.addData(brands.getList());
                    }
                    loadedCount += brands.getList().size();
                }, e -> {
                    loading = false;
                    view.getSwipeLayout().setRefreshing(false);
                    if (pageToLoad == 1) {
                        NetErrorHelper.show(view.getErrorLayout(), () -> load(1));
                    }
                });
    }
}
