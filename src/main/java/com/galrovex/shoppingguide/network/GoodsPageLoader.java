package com.galrovex.shoppingguide.network;

import android.content.Context;

import com.galrovex.shoppingguide.model.GoodsPageBean;
import com.galrovex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.galrovex.shoppingguide.util.recycler.ListFloatHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 分页加载商品（路由 goods/list）到列表：第一页替换列表，之后的页追加，直到没有更多。
 */
public class GoodsPageLoader {

    public static final int PAGE_SIZE = 10;

    public interface Listener {
        void onPageLoaded(boolean firstPage, GoodsPageBean page);

        void onPageFailed(boolean firstPage, Throwable e);
    }

    private final Context context;
    private final GoodsListAdapter adapter;
    private final ListFloatHelper floatHelper;
    private final Listener listener;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int page;
    private boolean loading;
    private boolean noMore;

    public GoodsPageLoader(Context context, GoodsListAdapter adapter, ListFloatHelper floatHelper, Listener listener) {
        this.context = context.getApplicationContext();
        this.adapter = adapter;
        this.floatHelper = floatHelper;
        this.listener = listener;
        floatHelper.setOnReachEndListener(this::loadMore);
    }

    /**
     * 查询条件，如 cid、tag、round、sort
     */
    public GoodsPageLoader setQuery(String key, String value) {
        query.put(key, value);
        return this;
    }

    public void refresh() {
        disposables.clear();
        load(1);
    }

    public void loadMore() {
        if (!loading && !noMore && page > 0) {
            load(page + 1);
        }
    }

    private void load(final int pageToLoad) {
        loading = true;
        String[] keyValues = new String[query.size() * 2 + 4];
        int i = 0;
        for (Map.Entry<String, String> entry : query.entrySet()) {
            keyValues[i++] = entry.getKey();
            keyValues[i++] = entry.getValue();
        }
        keyValues[i++] = "page";
        keyValues[i++] = String.valueOf(pageToLoad);
        keyValues[i++] = "page_size";
        keyValues[i] = String.valueOf(PAGE_SIZE);
        disposables.add(ApiClient.api().getGoodsList(ApiClient.params(context, "goods/list", keyValues))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    loading = false;
                    GoodsPageBean goodsPage = result.getData();
                    page = pageToLoad;
                    if (pageToLoad == 1) {
                        adapter.setNewData(goodsPage.getList());
                    } else {
                        adapter.addData(goodsPage.getList());
                    }
                    noMore = adapter.getItemCount() >= goodsPage.getTotal();
                    floatHelper.setTotal(goodsPage.getTotal());
                    listener.onPageLoaded(pageToLoad == 1, goodsPage);
                }, e -> {
                    loading = false;
                    listener.onPageFailed(pageToLoad == 1, e);
                }));
    }

    public void release() {
        disposables.clear();
    }
}
