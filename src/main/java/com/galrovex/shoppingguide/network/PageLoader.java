/*
 * Drives paging on a RecyclerView. A scroll listener calls loadMore near the end, and detaching
 * the list from its window cancels pending requests. A subclass supplies requestPage. Results go
 * to the adapter first and then to the listener, all on the main thread.
 */
package com.galrovex.shoppingguide.network;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_base.entity.BaseResult;
import com.galrovex.shoppingguide.model.PageBean;
import com.galrovex.shoppingguide.util.recycler.ListFloatHelper;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 分页加载到列表：第一页替换列表，之后的页追加；滑到列表末尾时加载下一页，直到没有更多。
 */
public abstract class PageLoader<T> {

    public interface Adapter<T> {
        void setNewData(List<T> list);

        void addData(List<T> list);
    }

    public interface Listener<T> {
        void onPageLoaded(boolean firstPage, PageBean<T> page);

        void onPageFailed(boolean firstPage, Throwable e);
    }

    private final Adapter<T> adapter;
    private final Listener<T> listener;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int page;
    private int loadedCount;
    private int total;
    /**
     * Set while a request is pending, so scrolling cannot start a second, overlapping loadMore.
     */
    private boolean loading;

    public PageLoader(RecyclerView recycler, Adapter<T> adapter, Listener<T> listener) {
        this.adapter = adapter;
        this.listener = listener;
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.Adapter shown = recyclerView.getAdapter();
                // Only downward scrolls count. Example: with 20 items, loading starts once
                // position 18 or later is visible.
                if (dy > 0 && shown != null
                        && ListFloatHelper.lastVisiblePosition(recyclerView.getLayoutManager()) >= shown.getItemCount() - 2) {
                    loadMore();
                }
            }
        });
        // 页面视图销毁（列表离开窗口）后不再接收应答，视图已解绑
        recycler.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancels pending requests when the list leaves the window, so no result reaches a
                // page whose view is gone.
                release();
            }
        });
    }

    /**
     * 请求第 page 页（从 1 开始）
     */
    protected abstract Observable<BaseResult<PageBean<T>>> requestPage(int page);

    public void refresh() {
        // Cancels any pending page first, so an older response cannot be appended after the new
        // first page.
        disposables.clear();
        load(1);
    }

    public void loadMore() {
        // page > 0 requires that a first page has loaded. Example: total 25 with 10 per page loads
        // pages 2 and 3, and stops at 25 items.
        if (!loading && page > 0 && loadedCount < total) {
            load(page + 1);
        }
    }

    private void load(final int pageToLoad) {
        loading = true;
        disposables.add(requestPage(pageToLoad)
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    loading = false;
                    PageBean<T> loadedPage = result.getData();
                    // page and total are updated only on success, so a failed page is requested
                    // again by the next loadMore.
                    page = pageToLoad;
                    total = loadedPage.getTotal();
                    if (pageToLoad == 1) {
                        adapter.setNewData(loadedPage.getList());
                        // Reset before adding the first page's size, so the count restarts after a
                        // refresh.
                        loadedCount = 0;
                    } else {
                        adapter.addData(loadedPage.getList());
                    }
                    loadedCount += loadedPage.getList().size();
                    listener.onPageLoaded(pageToLoad == 1, loadedPage);
                }, e -> {
                    // Clears the flag on failure too, so loading can be retried.
                    loading = false;
                    listener.onPageFailed(pageToLoad == 1, e);
                }));
    }

    public void release() {
        disposables.clear();
    }
}
