/*
 * Loads the list of rush-buy rounds and builds the page from it: an indicator of round titles and
 * states, and a ViewPager with one IndexDdqNewListFragment per round. The indicator and the pager
 * are kept in step both ways. After setup, the round matching the server's current round is
 * selected. A failed load shows the error layout, whose retry calls loadData again.
 */
package com.galrovex.shoppingguide.page.index.ddq.presenter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.galrovex.shoppingguide.page.index.ddq.IndexDdqView;
import com.galrovex.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.galrovex.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.galrovex.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.galrovex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.galrovex.shoppingguide.util.net.NetErrorHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 咚咚抢：场次指示器和每场一页的商品列表，先选中当前场次
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLinearLoading().setVisibility(View.VISIBLE);
        disposables.add(ApiClient.api().getDdqRounds(ApiClient.params(view.getHostActivity(), "ddq/rounds"))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    view.getLinearLoading().setVisibility(View.GONE);
                    showRounds(result.getData());
                }, e -> {
                    view.getLinearLoading().setVisibility(View.GONE);
                    NetErrorHelper.show(view.getLinearErrorReload(), this::loadData);
                }));
    }

    /**
     * 页面视图销毁：停止进行中的请求
     */
    @Override
    public void release() {
        // clear disposes the running request but keeps the container usable for a later loadData.
        disposables.clear();
    }

    private void showRounds(DdqNewDataBean data) {
        List<IndexDdqNewListFragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<String> states = new ArrayList<>();
        // Stays 0 unless a round matches. If several rounds match, the last match wins.
        int current = 0;
        for (int i = 0; i < data.getList().size(); i++) {
            DdqNewListBean round = data.getList().get(i);
            pages.add(IndexDdqNewListFragment.newInstance(round, i));
            titles.add(round.getRound_show());
            states.add(round.getStatus());
            // For example, with rounds a, b and c and a current round of b, current becomes 1.
            if (round.getRound().equals(data.getCurrent_round())) {
                current = i;
            }
        }
        final RecyclerIndicatorView indicator = view.getRecyclerIndicator();
        final ViewPager viewPager = view.getViewPager();
        indicator.setIndicators(titles, states);
        // An indicator click moves the pager, and the page listener below moves the indicator
        // back, so both always show the same round.
        indicator.setOnIndicatorClickListener(viewPager::setCurrentItem);
        viewPager.setAdapter(new FragmentListPagerAdapter(view.getHostFragmentManager(), pages, titles));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelected(position);
            }
        });
        // Jumps to the current round without animation.
        viewPager.setCurrentItem(current, false);
        // Set directly as well, because if current is 0 the pager does not change page and
        // onPageSelected may not fire.
        indicator.setSelected(current);
    }
}
