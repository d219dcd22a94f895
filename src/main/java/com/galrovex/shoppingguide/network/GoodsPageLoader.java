/*
 * PageLoader that requests goods through the goods/list route with a fixed page size plus filters
 * set beforehand. Each request rebuilds the parameter map, so filters changed through setQuery
 * apply from the next refresh or loadMore.
 */
package com.galrovex.shoppingguide.network;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galrovex.shoppingguide.model.PageBean;
import com.galrovex.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 分页加载商品（路由 goods/list），按查询条件筛选
 */
public class GoodsPageLoader extends PageLoader<NormGoodsBean> {

    /**
     * Sent as page_size. PageLoader decides about more pages from total, not from this size.
     */
    public static final int PAGE_SIZE = 10;

    private final Context context;
    /**
     * Filters keep insertion order, and setting a key again replaces its value.
     */
    private final Map<String, String> query = new LinkedHashMap<>();

    public GoodsPageLoader(Context context, RecyclerView recycler, GoodsListAdapter adapter,
                           Listener<NormGoodsBean> listener) {
        super(recycler, adapter, listener);
        // Keeps the application context, so the loader does not hold the activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 查询条件，如 cid、tag、sort
     */
    public GoodsPageLoader setQuery(String key, String value) {
        query.put(key, value);
        return this;
    }

    @Override
    protected Observable<BaseResult<PageBean<NormGoodsBean>>> requestPage(int page) {
        Map<String, String> params = ApiClient.params(context, "goods/list",
                "page", String.valueOf(page), "page_size", String.valueOf(PAGE_SIZE));
        // Applied last, so a filter with the same key overrides page, page_size, r or the shared
        // parameters, for example setQuery("page_size", "20").
        params.putAll(query);
        return ApiClient.api().getGoodsList(params);
    }
}
